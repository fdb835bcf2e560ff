/*
 * Computes the shift card's texts on the io scheduler and publishes them on the main thread as
 * three live values, plus one-shot messages. refresh first checks for an active cash register,
 * then the shift status, and reads the open date and the cash amount only for an open shift. Every
 * branch yields one ShiftState, so the three values are always set together. Opening the cash box
 * goes through OpenCashboxCommand. Closing the shift and the answers in its dialog go through
 * CloseShiftDelegateImpl, which is cleared together with this model.
 */
package ru.gardetra.retail.cashboxes.ui.shift_host

import androidx.lifecycle.MutableLiveData
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Locale
import ru.gardetra.retail.cashboxes.R
import ru.gardetra.retail.cashboxes.ui.host.delegate.CloseShiftDelegateImpl
import ru.gardetra.retail.cashboxes.ui.host.presentation.router.HostRouter
import ru.gardetra.retail.cashboxescommon.model.ShiftStatus
import ru.gardetra.retail.cashboxescommon.repository.cashboxescache.CashboxesCache
import ru.gardetra.retail.cashboxescommon.repository.salemobile.ShiftKkmRepository
import ru.gardetra.retail.cashboxescommon.utils.extensions.roundHalfUp
import ru.gardetra.retail.common.base.BaseViewModel
import ru.gardetra.retail.sale_register.empty_register.domain.OpenCashboxCommand
import ru.gardetra.sbis.common.rx.plusAssign
import ru.gardetra.sbis.common.util.ResourceProvider
import ru.gardetra.sbis.common.util.SingleLiveEvent

/**
 * Карточка текущей смены: когда открыта и сколько наличных в ящике; денежный ящик,
 * внесение и изъятие, закрытие смены.
 */
class ShiftHostVM(
    private val cashboxesCache: CashboxesCache,
    private val repository: ShiftKkmRepository,
    private val openCashboxCommand: OpenCashboxCommand,
    private val hostRouter: HostRouter,
    private val resourceProvider: ResourceProvider,
    private val closeShiftDelegate: CloseShiftDelegateImpl
) : BaseViewModel() {

    /** Состояние смены. */
    val shiftInfo = MutableLiveData<String>()

    /** Наличные в ящике. */
    val cashInfo = MutableLiveData<String>()

    /** Смена открыта и касса подключена: операции доступны. */
    val isShiftOpened = MutableLiveData(false)

    /** Сообщение кассиру. */
    val message = SingleLiveEvent<String>()

    /** Перечитать состояние смены. */
    fun refresh() {
        // No active register gives the no-register text, null cash and opened false. A status
        // other than OPENED gives the closed text, null cash and false. An open shift gives the
        // date text, the cash text and true.
        compositeDisposable += Single.fromCallable { cashboxesCache.hasActiveKkmSync() }
            .flatMap { hasKkm ->
                if (!hasKkm) Single.just(ShiftState(resourceProvider.getString(R.string.cashboxes_shift_host_no_kkm), null, false))
                else repository.statusShift().flatMap { status ->
                    if (status != ShiftStatus.OPENED) Single.just(ShiftState(resourceProvider.getString(R.string.cashboxes_shift_host_closed), null, false))
                    else repository.getActiveShiftDate().map { synchronized(DATE_FORMAT) { DATE_FORMAT.format(it) } }.toSingle("")
                        .zipWith(repository.getMoneyInTheCash().toSingle(BigDecimal.ZERO)) { date, cash ->
                            ShiftState(
                                resourceProvider.getString(R.string.cashboxes_shift_host_opened, date),
                                resourceProvider.getString(R.string.cashboxes_shift_host_cash, cash.roundHalfUp().toPlainString()),
                                true
                            )
                        }
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ state ->
                shiftInfo.value = state.shift
                // Setting null here hides the cash label in the fragment.
                cashInfo.value = state.cash
                isShiftOpened.value = state.opened
            }, { message.value = it.message })
    }

    /** Открыть денежный ящик. */
    fun openCashbox() {
        // A success shows the box-opened text. A failure shows the error's own message.
        compositeDisposable += openCashboxCommand.openCashbox().subscribe(
            { message.value = resourceProvider.getString(R.string.cashboxes_shift_host_box_open) },
            { message.value = it.message }
        )
    }

    /** Закрыть смену. */
    fun closeShift() = closeShiftDelegate.closeShift()

    /** Нажатие кнопки в диалоге о проблемах перед закрытием смены. */
    fun onContentAction(actionId: String) = closeShiftDelegate.onContentAction(actionId)

    /** Вернуться к списку смен. */
    fun showShifts() = hostRouter.showShifts()

    /**
     * The delegate is cleared before the base class releases its subscriptions.
     */
    override fun onCleared() {
        closeShiftDelegate.onCleared()
        super.onCleared()
    }

    /**
     * One snapshot per refresh. cash is null when there is nothing to show.
     */
    private data class ShiftState(val shift: String, val cash: String?, val opened: Boolean)

    private companion object {
        /**
         * Created once with the default locale that is in effect when the companion loads.
         */
        val DATE_FORMAT = SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault())
    }
}
