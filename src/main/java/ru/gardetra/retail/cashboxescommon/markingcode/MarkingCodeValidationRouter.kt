package ru.gardetra.retail.cashboxescommon.markingcode

import android.os.Bundle

import androidx.annotation.StringRes

import java.util.UUID

import ru.gardetra.retail.cashboxescommon.R
import ru.gardetra.retail.cashboxescommon.model.nomenclature.ScannedNomenclatureVm
import ru.gardetra.retail.cashboxescommon.ui.marked_code.MarkedCodeValidationInfoDialogDisplayer
import ru.gardetra.retail.cashboxescommon.ui.serial_number.SerialNumberValidationHandler
import ru.gardetra.sbis.common.util.ResourceProvider
import ru.gardetra.sbis.retail_decl.cashboxes.MarkedGoodsParams
import ru.gardetra.sbis.sale.mobile.generated.ValidateSerialResult

/**
 *  Роутер для работы со сканером маркировки
 */
open class MarkingCodeValidationRouter(
    val validationInfoDialogDisplayer: MarkedCodeValidationInfoDialogDisplayer,
    private val resourceProvider: ResourceProvider,
    private val isSale: Boolean,
    isMarkingCodeRequired: Boolean = false
) {

    /**
     * isMarkingCodeRequired is used only here, fixed for this router's lifetime.
     */
    private val serialNumberValidationHandler = SerialNumberValidationHandler(
        validationInfoDialogDisplayer,
        isMarkingCodeRequired
    )

    /**
     * Order of precedence: text if non-null, then textRes, then the generic "not valid code"
     * string. A textRes is ignored whenever text is given.
     */
    private fun getScanMarkedCodeErrorText(text: String? = null, @StringRes textRes: Int? = null): String {
        return text ?: textRes?.let { resourceProvider.getString(textRes) }
        ?: resourceProvider.getString(R.string.cashboxescommon_scan_marked_not_valid_code)
    }

    /**
     * Обработка результата валидации
     */
    fun handleValidateSerialResult(
        validationResult: ValidateSerialResult,
        bundle: Bundle?,
    ) =
        serialNumberValidationHandler.handleSerialValidationResult(
            validationResult,
            isSale,
            bundle
        )

    /**
     * Показ ошибки об ошибочном коде маркировки
     */
    open fun showMarkedCodeMismatchError(
        positionTitle: String,
        nomId: UUID?,
        forceAddCodeAction: String,
        replaceActionId: String,
        scanData: ScannedNomenclatureVm?,
        markedGoodsParams: MarkedGoodsParams,
        info: MarkingCodeValidator.InfoForContinueSerialValidation?
    ) {
        // The default shows a fixed mismatch message titled with positionTitle. Being open,
        // subclasses may handle the other arguments differently.
        showScanMarkedCodeError(
            positionTitle,
            textRes = R.string.cashboxescommon_marked_code_mismatch_dialog_marked_merch_message
        )
    }

    /**
     * Показать ошибку: код маркировки не отсканирован, либо не валиден
     *
     * @param merchName - наименование отсканированного товара
     */
    fun showMarkingCodeNotValidError(merchName: String) {
        // This uses the "incorrect code" string and a separate displayer method, not the fallback
        // text of showScanMarkedCodeError.
        val notValidCodeErrorText =
            resourceProvider.getString(R.string.cashboxescommon_scan_marked_incorrect_code)
        validationInfoDialogDisplayer.showMarkingCodeNotValidError(merchName, notValidCodeErrorText)
    }

    /**
     * Показать ошибку маркировки
     *
     * @param merchName название товара, по которому произошла ошибка
     *
     * @param text строка с описанием ошибки
     * @param textRes ID строкового ресурса с описанием ошибки, используеться если text не задан
     *
     * Если не заданы text и textRes, будет использоваться ресурс R.string.cashboxescommon_scan_marked_not_valid_code.
     */
    fun showScanMarkedCodeError(
        merchName: String,
        text: String? = null,
        @StringRes textRes: Int? = null
    ) {
        // Passing neither text nor textRes gives the default not-valid-code message.
        val errorText = getScanMarkedCodeErrorText(text, textRes)
        validationInfoDialogDisplayer.showMarkedCodeValidationError(merchName, errorText)
    }
}
