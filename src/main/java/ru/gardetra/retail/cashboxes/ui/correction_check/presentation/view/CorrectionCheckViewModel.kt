/*
 * Holds the correction check form and runs it. onCorrectionClick checks the sum and the reason and
 * shows a router error for the first one that fails. Otherwise correct loads the sale settings,
 * takes the tax system from them and calls the interactor. The chain goes through asCashOperation
 * and is kept in compositeDisposable. Success closes the screen, and failure goes to
 * showOperationError with the shift error handler.
 */
package ru.gardetra.retail.cashboxes.ui.correction_check.presentation.view

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import java.math.BigDecimal
import ru.gardetra.retail.cashboxes.R
import ru.gardetra.retail.cashboxes.ui.correction_check.domain.CorrectionCheckInteractor
import ru.gardetra.retail.cashboxes.ui.host.presentation.OpenCloseShiftErrorHandler
import ru.gardetra.retail.cashboxes.ui.host.presentation.router.asCashOperation
import ru.gardetra.retail.cashboxescommon.errors.ShiftErrorHandler
import ru.gardetra.retail.cashboxescommon.events.ControllerEventsProvider
import ru.gardetra.retail.common.base.BaseViewModel
import ru.gardetra.retail.common.error.ErrorHandler
import ru.gardetra.sbis.common.rx.plusAssign
import ru.gardetra.sbis.common.util.ResourceProvider
import ru.gardetra.sbis.crud.sbis.retail_settings.crud.settings.RetailSaleSettingsCommandWrapper
import ru.gardetra.sbis.sale.mobile.generated.OperationKkmPaymentType

/**
 * Чек коррекции: коррекция прихода или расхода, наличными или безналом, на сумму с основанием.
 */
class CorrectionCheckViewModel(
    private val router: CorrectionCheckRouter,
    private val correctionCheckInteractor: CorrectionCheckInteractor,
    private val saleSettingsCommandWrapper: RetailSaleSettingsCommandWrapper,
    private val resourceProvider: ResourceProvider,
    private val openCloseErrorHandler: OpenCloseShiftErrorHandler,
    private val controllerEventsProvider: ControllerEventsProvider,
    private val errorHandler: ErrorHandler,
    private val shiftErrorHandler: ShiftErrorHandler
) : BaseViewModel() {

    /** Коррекция прихода; иначе коррекция расхода. */
    val isIncome = ObservableBoolean(true)

    /** Наличными; иначе безналом. */
    val isCash = ObservableBoolean(true)

    /** Сумма, как её ввёл кассир. */
    val sum = ObservableField("")

    /** Основание коррекции. */
    val reason = ObservableField("")

    /** Пробить чек коррекции с системой налогообложения из настроек продажи. */
    fun onCorrectionClick() {
        // A comma is taken as the decimal separator, so "12,50" becomes 12.50; unparsable or null
        // text gives null.
        val value = sum.get()?.replace(',', '.')?.toBigDecimalOrNull()
        // Trimmed, so a reason made only of spaces counts as empty.
        val text = reason.get().orEmpty().trim()
        when {
            // Zero and negative sums are rejected. The sum is checked first, so when both fields
            // are wrong only the sum error shows.
            value == null || value.signum() <= 0 -> router.showError(resourceProvider.getString(R.string.cashboxes_correction_wrong_sum))
            text.isEmpty() -> router.showError(resourceProvider.getString(R.string.cashboxes_correction_no_reason))
            else -> correct(value, text)
        }
    }

    /** Нажатие кнопки в сообщении об ошибке смены. */
    fun onContentAction(actionId: String): Boolean = openCloseErrorHandler.onContentAction(actionId)

    private fun correct(value: BigDecimal, text: String) {
        // The payment type is fixed at click time.
        val paymentType = if (isCash.get()) OperationKkmPaymentType.CASH else OperationKkmPaymentType.CASHLESS
        // isIncome, by contrast, is read only when the settings arrive, so a change made before
        // then is what gets sent.
        compositeDisposable += saleSettingsCommandWrapper.getSettings()
            .flatMapCompletable { correctionCheckInteractor.correction(isIncome.get(), paymentType, value, text, it.paymentSettings.saleSettings.taxSystem) }
            .asCashOperation(this, controllerEventsProvider, errorHandler)
            .subscribe({ router.close() }) {
                router.showOperationError(it, shiftErrorHandler, resourceProvider.getString(R.string.cashboxes_correction_error))
            }
    }

}
