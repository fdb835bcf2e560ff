/*
 * Carries out navigation for the shift list. Each target screen replaces the list fragment in its
 * parent's container, found by the list fragment's own id, and is added to the back stack so back
 * returns to the list. The sales lookup and period changes run on the io scheduler. The sales
 * lookup posts its result to the main thread and acts only while the fragment is still added.
 * Choosing a period uses a plain list dialog; picking the custom entry opens the date dialog, and
 * any chosen period is written to ShiftFilterRepository.
 */
package ru.gardetra.retail.cashboxes.ui.shift_register

import android.view.View
import androidx.appcompat.app.AlertDialog
import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Date
import java.util.UUID
import javax.inject.Inject
import ru.gardetra.retail.cashboxes.R
import ru.gardetra.retail.cashboxes.ui.open_close_shift.devices.view.DeviceListFragment
import ru.gardetra.retail.cashboxes.ui.sales_list.presentation.view.SalesListFragment
import ru.gardetra.retail.cashboxes.ui.shift_host.ShiftHostFragment
import ru.gardetra.retail.cashboxes.ui.shift_filter.utils.DateValidator
import ru.gardetra.retail.cashboxes.ui.shift_filter.utils.showPeriodDialog
import ru.gardetra.retail.cashboxescommon.controller.salemobile.ShiftKkmApi
import ru.gardetra.retail.cashboxescommon.model.FilterPeriod
import ru.gardetra.retail.cashboxescommon.model.shift_filter.ShiftFilterType
import ru.gardetra.retail.cashboxescommon.repository.ShiftFilterRepository
import ru.gardetra.sbis.sale.mobile.generated.ShiftKkmCardModel
import timber.log.Timber

/**
 * Переходы экрана списка смен.
 */
class ShiftRegisterRouter @Inject constructor(
    private val fragment: ShiftRegisterFragment,
    private val shiftKkmApi: ShiftKkmApi,
    private val shiftFilterRepository: ShiftFilterRepository,
    private val dateValidator: DateValidator
) {

    /**
     * Delegates to the fragment, which builds the menu from its own view model.
     */
    fun showToolbarPopupMenu(view: View) = fragment.showToolbarPopupMenu(view)

    /** Смена открыта с [activeShiftDate]: карточка смены, из неё смену закрывают. */
    @Suppress("UNUSED_PARAMETER")
    fun showShiftActive(activeShiftDate: Date) {
        // The date is not read here. ShiftHostFragment loads the shift state itself when it
        // refreshes.
        fragment.parentFragmentManager.beginTransaction()
            .replace(fragment.id, ShiftHostFragment())
            .addToBackStack(null)
            .commit()
    }

    /** Проверка оборудования перед открытием смены. */
    fun showDeviceCheck() {
        fragment.parentFragmentManager.beginTransaction()
            .replace(fragment.id, DeviceListFragment())
            .addToBackStack(null)
            .commit()
    }

    /**
     * The title is fixed and the message is passed through unchanged.
     */
    fun showError(message: String) =
        fragment.showErrorDialog(fragment.getString(R.string.cashboxes_shiftlist_error_title), message)

    /** Продажи открытой смены; если смена закрыта — продажи всех смен. ККТ другого устройства показывается так же. */
    @Suppress("UNUSED_PARAMETER")
    fun showSaleList(isKkmRemote: Boolean, isShiftOpened: Boolean) {
        // isKkmRemote is not read, so only the shift state picks the branch.
        if (!isShiftOpened) {
            showSalesListFragment(null)
            return
        }
        // A null card or uuid makes the Maybe complete empty, which opens the sales with a null
        // key, just like a closed shift. An error is logged and shown in a dialog. The isAdded
        // checks skip navigation if the fragment has left the screen before the answer arrives.
        Maybe.fromCallable<UUID> { shiftKkmApi.getActiveShiftCard()?.uuid }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { if (fragment.isAdded) showSalesListFragment(it) },
                { Timber.e(it); if (fragment.isAdded) showError(it.message ?: it.toString()) },
                { if (fragment.isAdded) showSalesListFragment(null) }
            )
    }

    /** Продажи смены [shift]. */
    fun showShiftSales(shift: ShiftKkmCardModel) = showSalesListFragment(shift.uuid)

    /** Выбор периода смен. */
    @Suppress("UNUSED_PARAMETER")
    fun showShiftFilter(shiftFilterType: ShiftFilterType) {
        // The list order fixes the dialog indices. CustomPeriod() here only supplies its title;
        // the real period is built from the dates entered in the dialog.
        val periods = listOf(FilterPeriod.All, FilterPeriod.Month, FilterPeriod.CustomPeriod())
        AlertDialog.Builder(fragment.requireContext())
            .setTitle(R.string.cashboxes_shiftlist_filter)
            .setItems(periods.map { fragment.getString(it.titleRes()) }.toTypedArray()) { _, which ->
                val period = periods[which]
                // The custom entry leads to the date dialog. The other entries are stored right
                // away.
                if (period is FilterPeriod.CustomPeriod) showCustomPeriod() else changePeriod(period)
            }
            .show()
    }

    /** Ввод периода датами "дд.мм.гг". */
    private fun showCustomPeriod() =
        showPeriodDialog(fragment.requireContext(), dateValidator) { changePeriod(FilterPeriod.CustomPeriod(it.from, it.to)) }

    /**
     * Success does nothing here and failures are only logged, so the screen gets no direct reply
     * from this call.
     */
    private fun changePeriod(period: FilterPeriod) {
        shiftFilterRepository.changePeriod(period)
            .subscribeOn(Schedulers.io())
            .subscribe({ }, { Timber.e(it) })
    }

    private fun showSalesListFragment(shiftKey: UUID?) {
        // A null key means the sales are not limited to one shift.
        fragment.parentFragmentManager.beginTransaction()
            .replace(fragment.id, SalesListFragment.newInstance(shiftKey))
            .addToBackStack(null)
            .commit()
    }
}
