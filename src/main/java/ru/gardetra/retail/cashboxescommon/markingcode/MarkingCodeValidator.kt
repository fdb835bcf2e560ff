/*
 * Checks the combined result of parsing and looking up a scanned marking code against the position
 * being edited, and reports each kind of failure through MarkingCodeValidationRouter, which shows
 * the dialogs. The main check returns true only when the code passes every test and points to the
 * current catalog item. The other methods pass serial-number validation on to the router and build
 * the Bundle of dialog parameters it reads.
 */
package ru.gardetra.retail.cashboxescommon.markingcode

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.StringRes
import java.util.UUID
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import ru.gardetra.retail.cashboxescommon.interactor.ProductCodeInteractor
import ru.gardetra.retail.cashboxescommon.model.SerialValidationResult
import ru.gardetra.retail.cashboxescommon.model.nomenclature.ScannedNomenclatureVm
import ru.gardetra.retail.cashboxescommon.ui.serial_number.SerialNumberValidationHandler
import ru.gardetra.retail.cashboxescommon.viewmodel.checkFursBarcode
import ru.gardetra.sbis.retail_decl.cashboxes.MarkedGoodsParams
import ru.gardetra.sbis.sale.mobile.generated.ValidateSerialResult
import timber.log.Timber

/**
 * Проверяет результат разбора кода маркировки и показывает ошибки через [router].
 */
class MarkingCodeValidator @Inject constructor(
    private val router: MarkingCodeValidationRouter
) {

    /**
     * Данные для продолжения проверки серийного номера из кода маркировки после ответа пользователя.
     */
    @Parcelize
    class InfoForContinueSerialValidation(
        val markedCode: String,
        val markedGoodsParams: MarkedGoodsParams,
        val validateSerialResult: SerialValidationResult
    ) : Parcelable

    /** Обработчик ошибки проверки кода товара [positionTitle]. */
    fun getOnValidateMarkedCodeError(positionTitle: String): (Throwable) -> Unit = { error ->
        Timber.e(error)
        router.showScanMarkedCodeError(positionTitle, text = error.message)
    }

    /**
     * Проверить результат разбора кода для товара [currentNomenclatureCatalog].
     *
     * @return true - код подходит товару, false - показана ошибка или выбор замены товара.
     */
    fun handleFullMarkedCodeValidationResult(
        currentNomenclatureCatalog: UUID,
        currentNomenclatureTitle: String,
        fursCheckValidationResult: Boolean,
        fullValidateInfoResult: ProductCodeInteractor.FullValidateInfoResult,
        skipDataMatrixCheckTmp: Boolean
    ): Boolean {
        // errorDetailed comes from parsing or lookup; foundItems are the catalog items the code
        // matched, and may be null.
        val error = fullValidateInfoResult.errorDetailed
        val foundItems = fullValidateInfoResult.foundItems
        // The checks run in order and only the first failure is shown. For example, a result with
        // an errorDetailed and a failed fur check shows only the scan error with errorDescription.
        return when {
            error != null -> {
                router.showScanMarkedCodeError(currentNomenclatureTitle, text = error.errorDescription)
                false
            }
            // A failed fur check always rejects the code. An empty or null container also rejects
            // it unless skipDataMatrixCheckTmp is true; the overload below always passes false.
            !fursCheckValidationResult || (!skipDataMatrixCheckTmp && fullValidateInfoResult.productInfo.container.isNullOrEmpty()) -> {
                router.showMarkingCodeNotValidError(currentNomenclatureTitle)
                false
            }
            // The code is a mismatch when foundItems is null or none of its items has the current
            // catalog UUID. singleOrNull offers a replacement item only when exactly one was
            // found; with two or more, null is passed.
            foundItems?.any { it.uuid == currentNomenclatureCatalog } != true -> {
                router.showMarkedCodeMismatchError(
                    currentNomenclatureTitle,
                    currentNomenclatureCatalog,
                    "FORCE_SET_MARKED_CODE_ACTION",
                    "REPLACE_SELECTED_NOMENCLATURE_ACTION",
                    foundItems?.singleOrNull(),
                    fullValidateInfoResult.markedGoodsParams,
                    null
                )
                // A mismatch returns false even though the dialog lets the user force the code or
                // replace the item; that choice is handled later through the action names passed
                // above.
                false
            }
            else -> true
        }
    }

    /** Проверить результат разбора кода [markingCode] для товара [currentNomenclatureCatalog], с проверкой кода меха. */
    fun handleFullMarkedCodeValidationResult(
        currentNomenclatureCatalog: UUID,
        currentNomenclatureTitle: String,
        markingCode: String,
        fullValidateInfoResult: ProductCodeInteractor.FullValidateInfoResult
    ): Boolean = handleFullMarkedCodeValidationResult(
        currentNomenclatureCatalog,
        currentNomenclatureTitle,
        checkFursBarcode(fullValidateInfoResult.productInfo, markingCode),
        fullValidateInfoResult,
        false
    )

    /** Показать ошибку [textRes] кода товара [positionTitle]. */
    fun showScanMarkedCodeError(positionTitle: String, @StringRes textRes: Int) =
        router.showScanMarkedCodeError(positionTitle, textRes = textRes)

    /** Продолжить проверку серийного номера из кода с результатом [newResult]. */
    fun handleValidateSerialResult(newResult: ValidateSerialResult, validatorParams: Bundle): Boolean =
        router.handleValidateSerialResult(newResult, validatorParams)

    /** Параметры диалогов проверки серийного номера из кода [markingCode] товара [positionTitle]. */
    fun createBundleForSerialResultValidation(
        positionTitle: String,
        markingCode: String,
        markedGoodsParams: MarkedGoodsParams,
        newNomenclature: ScannedNomenclatureVm?
    ): Bundle =
        SerialNumberValidationHandler.createAdditionalParamsBundleForSerialValidationResult(markingCode).apply {
            // These two keys are added to the bundle that SerialNumberValidationHandler builds for
            // the code, so the dialogs that follow get the marking parameters and the replacement
            // item.
            putSerializable("MARKED_GOODS_PARAMS", markedGoodsParams)
            // newNomenclature may be null when there is no replacement item.
            putParcelable("NOMENCLATURE_FOR_REPLACE", newNomenclature)
        }
}
