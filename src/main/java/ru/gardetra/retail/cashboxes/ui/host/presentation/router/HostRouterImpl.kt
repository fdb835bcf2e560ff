/*
 * Carries out navigation for the shift section inside HostFragment's child fragment manager and
 * its single container view. showShifts clears the child back stack and puts the shift register at
 * the bottom, while push replaces the container's fragment and records the step, so Back returns
 * to the screen underneath. The dialog methods leave the stack unchanged. They read the fragment
 * currently in the container and pass a chosen value to it only when it has the expected type;
 * otherwise the choice is dropped.
 */
package ru.gardetra.retail.cashboxes.ui.host.presentation.router

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import java.util.UUID
import javax.inject.Inject
import ru.gardetra.retail.cashboxes.R
import ru.gardetra.retail.cashboxes.ui.host.presentation.view.HostFragment
import ru.gardetra.retail.cashboxes.ui.open_close_shift.close.view.CloseShiftFragment
import ru.gardetra.retail.cashboxes.ui.open_close_shift.open.view.OpenShiftFragment
import ru.gardetra.retail.cashboxes.ui.open_close_shift.devices.view.DeviceListFragment
import ru.gardetra.retail.cashboxes.ui.sales_filter.data.SalesFilter
import ru.gardetra.retail.cashboxes.ui.sales_list.presentation.view.SalesListFragment
import ru.gardetra.retail.cashboxes.ui.shift_filter.utils.DateValidator
import ru.gardetra.retail.cashboxes.ui.shift_filter.utils.showPeriodDialog
import ru.gardetra.sbis.crud.devices.settings.crud.sales_point.SalesPointRepository
import ru.gardetra.retail.cashboxes.ui.shift_register.ShiftRegisterFragment
import ru.gardetra.retail.sale_register.SaleRegisterFeature
import ru.gardetra.retail.sale_register.client.presentation.view.ClientFragment
import ru.gardetra.retail.sale_register.register.presentation.view.RegisterSaleFragment
import ru.gardetra.retail.cashboxes.ui.payment.presentation.PaymentFragment
import ru.gardetra.retail.cashboxescommon.model.Contacts
import ru.gardetra.retail.cashboxescommon.model.salemobile.SaleType
import ru.gardetra.retail.sale_register.discounts.data.TotalDiscountInfo
import ru.gardetra.retail.sale_register.discounts.presentation.viewmodel.SaleDiscountsParams
import ru.gardetra.retail.sale_register.discounts.view.SaleDiscountsDialogFragment
import ru.gardetra.retail.sale_register.filled_register.data.SaleRepository
import ru.gardetra.retail.cashboxescommon.utils.TaxSystemAbbreviationUtil
import ru.gardetra.retail.sale_register.sales_manager.SaleBasic
import ru.gardetra.sbis.design.retail_models.BonusValues

/**
 * Переходы раздела смен в контейнере [HostFragment]: список смен внизу стека,
 * остальные экраны поверх него.
 */
class HostRouterImpl @Inject constructor(
    private val fragment: HostFragment,
    private val dateValidator: DateValidator,
    private val salesPointRepository: SalesPointRepository,
    private val saleRepository: SaleRepository,
    private val taxSystemAbbreviationUtil: TaxSystemAbbreviationUtil
) : HostRouter {

    /**
     * Read on every use rather than stored, so it always goes through the injected fragment's
     * current child manager.
     */
    private val fragmentManager: FragmentManager
        get() = fragment.childFragmentManager

    override fun showShifts() {
        // A null name with POP_BACK_STACK_INCLUSIVE removes every recorded transaction, so no
        // pushed screen is left to return to.
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        // This replace is not added to the back stack, so the shift register becomes the base
        // screen that Back cannot pop.
        fragmentManager.beginTransaction()
            .replace(R.id.cashboxes_host_container, ShiftRegisterFragment())
            .commit()
    }

    /**
     * Pushed onto the stack; HostFragment pops it when closing is cancelled and calls showShifts
     * once the shift is closed.
     */
    override fun closeShift() = push(CloseShiftFragment())

    /** Экран продажи поверх текущего, если он еще не открыт. */
    override fun showSingleSaleScreen() {
        // Only the visible container fragment is checked, so repeated calls don't stack sale
        // screens on top of each other; a sale screen lower in the stack does not count.
        if (fragmentManager.findFragmentById(R.id.cashboxes_host_container) !is RegisterSaleFragment) {
            push(SaleRegisterFeature.createRegisterSaleFragment())
        }
    }

    /** Период продаж; выбранный уходит в открытый список продаж. */
    override fun showSalesFilter(salesFilter: SalesFilter) = showPeriodDialog(fragment.requireContext(), dateValidator) { period ->
        (fragmentManager.findFragmentById(R.id.cashboxes_host_container) as? SalesListFragment)
            ?.setSalesFilter(SalesFilter(period.from, period.to))
    }

    /**
     * HostFragment's shift callback looks for this OpenShiftFragment in the container to return to
     * the list once the shift opens.
     */
    override fun showOpenShiftAmount() = push(OpenShiftFragment())

    /** Часовой пояс точки продаж; выбранный уходит в открытую проверку оборудования. */
    override fun showTimeZones(timeZoneName: String?, isCashRegister: Boolean) {
        // The same list supplies the labels and the indexes. indexOf gives -1 when timeZoneName is
        // null or not in the list, so no item starts checked.
        val timeZones = salesPointRepository.availableTimeZones()
        AlertDialog.Builder(fragment.requireContext())
            .setSingleChoiceItems(timeZones.toTypedArray(), timeZones.indexOf(timeZoneName)) { dialog, which ->
                (fragmentManager.findFragmentById(R.id.cashboxes_host_container) as? DeviceListFragment)
                    ?.viewModel?.onTimeZoneSelected(timeZones[which])
                // Dismissed after the pick whether or not a DeviceListFragment was found, so a
                // pick made while another screen is shown is lost.
                dialog.dismiss()
            }
            .show()
    }

    /** Позиции продажи [operationId] с системой налогообложения [taxSystemCode]: название, цена, количество. */
    override fun showNomenclatureListBySno(operationId: UUID, taxSystemCode: Int) {
        // Price is printed in plain form, and quantity has trailing zeros stripped first. For
        // example, 1.500 shows as 1.5, and 10.00 becomes 1E+1, which toPlainString turns back into
        // 10.
        val positions = saleRepository.getNomenclaturesBySno(operationId, taxSystemCode).map {
            fragment.getString(R.string.cashboxes_receipt_position, it.name, it.price.toPlainString(), it.quantity.stripTrailingZeros().toPlainString())
        }
        // Items get a null listener, so the list is only for viewing; the title is the
        // abbreviation looked up for the tax system code.
        AlertDialog.Builder(fragment.requireContext())
            .setTitle(taxSystemAbbreviationUtil.getTaxSystemAbbreviationByCode(taxSystemCode))
            .setItems(positions.toTypedArray(), null)
            .show()
    }

    /** Экран поверх текущего; назад возвращает к предыдущему. */
    private fun push(screen: Fragment) {
        // The entry is named after the screen's class; addToBackStack is what lets popBackStack in
        // HostFragment return to the previous screen.
        fragmentManager.beginTransaction()
            .replace(R.id.cashboxes_host_container, screen)
            .addToBackStack(screen.javaClass.name)
            .commit()
    }

    /**
     * Nullable bonus values and contacts are passed on to the client screen unchanged.
     */
    override fun showClientScreen(clientUUID: UUID?, operationUuid: UUID, bonusValues: BonusValues?, contacts: Contacts?) =
        push(ClientFragment.newInstance(clientUUID, operationUuid, bonusValues, contacts))

    /**
     * The sale type is fixed to SALE for every payment opened through this router.
     */
    override fun showPaymentScreen(saleBasic: SaleBasic, saleDiscounts: TotalDiscountInfo?) =
        push(PaymentFragment.newInstance(saleBasic, saleDiscounts, saleType = SaleType.SALE))

    /** Скидки продажи поверх открытого экрана оплаты. */
    override fun showDiscountDialog(saleUuid: UUID, parameters: SaleDiscountsParams?) {
        // The dialog is shown in the child manager of whatever fragment is in the container, so it
        // belongs to that screen; if the container is empty, nothing is shown.
        fragmentManager.findFragmentById(R.id.cashboxes_host_container)?.let {
            SaleDiscountsDialogFragment.newInstance(saleUuid, parameters).show(it.childFragmentManager, SaleDiscountsDialogFragment::class.java.name)
        }
    }
}
