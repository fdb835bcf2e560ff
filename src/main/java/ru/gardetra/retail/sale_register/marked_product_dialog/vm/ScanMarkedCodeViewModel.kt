/*
 * Handles the marking code scan dialog for one sale position: it checks the scanned code and hands
 * the outcome to the dialog router, which sets the result and closes the dialog. When the position
 * has no barcode from the sale, the interactor fully validates the code, and the validator decides
 * whether the result is accepted. Otherwise the scanned code, cut first for fur items, must equal
 * the sale barcode. The force-add and mismatch callbacks first pass any serial validation data to
 * the validator; while that flow is active they leave the dialog open. Rx subscriptions are kept
 * in the base view model's disposables so they end with it.
 */
package ru.gardetra.retail.sale_register.marked_product_dialog.vm

import io.reactivex.Single
import java.util.UUID
import javax.inject.Inject
import javax.inject.Named
import ru.gardetra.retail.cashboxescommon.R
import ru.gardetra.retail.cashboxescommon.interactor.ProductCodeInteractor
import ru.gardetra.retail.cashboxescommon.markingcode.MarkingCodeValidator
import ru.gardetra.retail.cashboxescommon.model.nomenclature.BatchData
import ru.gardetra.retail.cashboxescommon.model.nomenclature.ScannedNomenclatureVm
import ru.gardetra.retail.cashboxescommon.model.toController
import ru.gardetra.retail.cashboxescommon.utils.ScanFromCameraButtonHelper
import ru.gardetra.retail.cashboxescommon.viewmodel.checkFursBarcode
import ru.gardetra.retail.cashboxescommon.viewmodel.toMarkedGoodsParams
import ru.gardetra.retail.common.base.BaseViewModel
import ru.gardetra.retail.sale_register.marked_product_dialog.router.ScanMarkedCodeDialogRouter
import ru.gardetra.retail.sale_register.marked_product_dialog.view.ScanMarkedCodeParams
import ru.gardetra.sbis.catalog_decl.catalog.Packs
import ru.gardetra.sbis.common.rx.plusAssign
import ru.gardetra.sbis.retail_decl.cashboxes.MarkedGoodsParams
import timber.log.Timber

/**
 * Используйся [productCodeInteractor] для валидации кода маркировки и другой работы с API
 *
 * Используйте [scanMarkedCodeDialogRouter] для возвращения результата и закрытия вью
 */
class ScanMarkedCodeViewModel @Inject constructor(
    val params: ScanMarkedCodeParams,
    private val initialPack: Packs?,
    @Named(BARCODE_FROM_SALE_KEY) val barcodeFromSale: String?,
    @Named(IS_FURS_KEY) val isFurs: Boolean,
    private val scanMarkedCodeDialogRouter: ScanMarkedCodeDialogRouter,
    private val productCodeInteractor: ProductCodeInteractor,
    private val markingCodeValidator: MarkingCodeValidator,
    val scanFromCameraButtonHelper: ScanFromCameraButtonHelper,
    val selectedBatch: BatchData?
) : BaseViewModel() {

    init {
        // The hardware device check starts as soon as the view model is created, and its
        // subscription is disposed together with the view model.
        addDisposable(scanFromCameraButtonHelper.checkActiveHardwareDevice())
    }

    /**
     * The caller decides whether to store the code against the catalog item; that only happens
     * when catalogUUID is also non-null. When serial validation info is given, the dialog is never
     * closed here. Otherwise it closes at once, or after the update when updating with a non-null
     * barcode container. With update true but a null barcodeContainer, the else branch closes the
     * dialog without any update.
     */
    fun onForceAddNomenclature(
        catalogUUID: UUID?,
        markedGoodsParams: MarkedGoodsParams,
        updateMarkedNomenclatureParams: Boolean,
        infoForSerialValidation: MarkingCodeValidator.InfoForContinueSerialValidation? = null
    ) {
        val rememberMarkedCodeAndUpdateProductData =
            updateMarkedNomenclatureParams && catalogUUID != null

        val isSerialFlowActive = continueSerialValidationIfNecessary(infoForSerialValidation)

        if (!isSerialFlowActive && !rememberMarkedCodeAndUpdateProductData) {
            scanMarkedCodeDialogRouter.setBarcodeAndDismissDialog(markedGoodsParams)
            return
        }

        val codeParams = markedGoodsParams.barcodeContainer

        if (rememberMarkedCodeAndUpdateProductData && codeParams != null) {
            val disposable = productCodeInteractor.updateMarkedNomenclatureParams(
                catalogUUID!!,
                codeParams,
            )
                .subscribe({
                    if (!isSerialFlowActive) {
                        scanMarkedCodeDialogRouter.setBarcodeAndDismissDialog(markedGoodsParams)
                    }
                }, Timber::e)
            addDisposable(disposable)
        } else if (!isSerialFlowActive) {
            scanMarkedCodeDialogRouter.setBarcodeAndDismissDialog(markedGoodsParams)
        }
    }

    /**
     * The params may be null and are passed on unchanged; a given replacement nomenclature selects
     * the replace result instead of the plain barcode result.
     */
    fun onCommonForceSetMarkedCode(
        markedGoodsParams: MarkedGoodsParams?,
        replaceNomenclature: ScannedNomenclatureVm? = null
    ) {
        if (replaceNomenclature != null) {
            scanMarkedCodeDialogRouter.setReplaceNomenclatureAndDismissDialog(
                markedGoodsParams,
                replaceNomenclature
            )
        } else {
            scanMarkedCodeDialogRouter.setBarcodeAndDismissDialog(markedGoodsParams)
        }
    }

    fun onMarkedCodeMismatchReplaceNomenclature(
        markedGoodsParams: MarkedGoodsParams,
        replaceNomenclature: ScannedNomenclatureVm,
        infoForSerialValidation: MarkingCodeValidator.InfoForContinueSerialValidation? = null
    ) {
        // The replacement nomenclature goes into the serial validation bundle, so the serial flow
        // continues against the new item.
        val isSerialFlowActive = continueSerialValidationIfNecessary(
            infoForSerialValidation,
            replaceNomenclature
        )

        if (isSerialFlowActive) {
            return
        }

        scanMarkedCodeDialogRouter.setReplaceNomenclatureAndDismissDialog(
            markedGoodsParams,
            replaceNomenclature,
        )
    }

    fun onDeleteMerchWithSameMarkedCode(positionToDeleteUUID: UUID) {
        scanMarkedCodeDialogRouter.onDeleteMerchWithSameMarkedCode(positionToDeleteUUID)
    }

    fun onDialogDismiss() {
        scanMarkedCodeDialogRouter.onDismissDialog()
    }

    /**
     * With no barcode from the sale, the code runs through full validation; with one, the scan
     * must match that barcode.
     */
    fun validateMarkingCode(markingCode: String) {
        if (barcodeFromSale.isNullOrEmpty()) {
            val markingCodeValidationResultSingle = getMarkingCodeValidateResultSingle(markingCode)
            // The error handler is bound to the position title before subscribing, so validation
            // failures are reported for this position.
            val getOnValidationError = markingCodeValidator.getOnValidateMarkedCodeError(
                params.positionTitle
            )

            val disposable = markingCodeValidationResultSingle.subscribe({ result ->
                val handleFullValidationResult: Boolean =
                    markingCodeValidator.handleFullMarkedCodeValidationResult(
                        currentNomenclatureCatalog = params.catalogUuid,
                        currentNomenclatureTitle = params.positionTitle,
                        fursCheckValidationResult = checkFursBarcode(result.productInfo, markingCode),
                        fullValidateInfoResult = result,
                        skipDataMatrixCheckTmp = false
                    )

                // A false result from the validator leaves the dialog open with no result set.
                if (handleFullValidationResult) {
                    // The item is taken only when exactly one item was found and it is the current
                    // catalog item; two found items, or one other item, give null and a plain
                    // barcode result.
                    val foundNomenclature =
                        result.foundItems?.singleOrNull()?.takeIf { it.uuid == params.catalogUuid }
                    val foundPack = foundNomenclature?.packs?.pack

                    // A replace result is sent only when the found pack differs from the pack the
                    // position started with; if initialPack is null, any found pack counts as
                    // different.
                    if (foundPack != null && foundPack != initialPack?.pack) {
                        scanMarkedCodeDialogRouter.setReplaceNomenclatureAndDismissDialog(
                            params = result.markedGoodsParams,
                            replaceNomenclature = foundNomenclature
                        )
                    } else {
                        scanMarkedCodeDialogRouter.setBarcodeAndDismissDialog(
                            params = result.markedGoodsParams
                        )
                    }
                }
            }, { th -> getOnValidationError(th) })

            compositeDisposable.plusAssign(disposable)
        } else {
            // For fur items the interactor may cut the code; a null result falls back to the full
            // scanned code.
            var markingCodeStrForCheck: String? =
                if (isFurs) productCodeInteractor.tryToCutFursMarkingCodeSync(markingCode) else null

            if (markingCodeStrForCheck == null) markingCodeStrForCheck = markingCode

            // Only the comparison uses the cut code; getProductInfo still receives the full
            // scanned markingCode.
            if (barcodeFromSale == markingCodeStrForCheck) {
                val disposable = productCodeInteractor.getProductInfo(markingCode, params.catalogUuid)
                    .doOnSuccess {
                        scanMarkedCodeDialogRouter.setBarcodeAndDismissDialog(
                            it.first.toMarkedGoodsParams()
                        )
                    }
                    .subscribe({}, Timber::i)
                addDisposable(disposable)
            } else {
                // A scan that does not match the sale barcode shows the comparison error and keeps
                // the dialog open.
                markingCodeValidator.showScanMarkedCodeError(
                    params.positionTitle,
                    R.string.cashboxescommon_scan_marked_incorrect_code_compare_failed
                )
            }
        }
    }

    /** Поле не null, когда идет процесс подбора серийки */
    private fun continueSerialValidationIfNecessary(
        infoForSerialValidation: MarkingCodeValidator.InfoForContinueSerialValidation? = null,
        replaceNomenclature: ScannedNomenclatureVm? = null
    ): Boolean {
        // A non-null info means a serial is being picked: the validator receives the converted
        // result and a bundle for this position, and true tells callers not to close the dialog
        // themselves.
        if (infoForSerialValidation != null) {
            markingCodeValidator.handleValidateSerialResult(
                newResult = infoForSerialValidation.validateSerialResult.toController(),
                validatorParams = markingCodeValidator.createBundleForSerialResultValidation(
                    positionTitle = params.positionTitle,
                    markingCode = infoForSerialValidation.markedCode,
                    markedGoodsParams = infoForSerialValidation.markedGoodsParams,
                    newNomenclature = replaceNomenclature,
                )
            )
            return true
        } else {
            return false
        }
    }

    /**
     * Основной метод получения данных по штриху и номенклатуре
     */
    private fun getMarkingCodeValidateResultSingle(markingCode: String): Single<ProductCodeInteractor.FullValidateInfoResult> =
        productCodeInteractor.validateMarkedCodeFull(
            barcodeStr = null,
            shtrihCodeStr = markingCode,
            priceListId = params.priceListId,
            mainNomenclatureAsMarkedIfNotFound = false,
            currentNomenclatureUUID = params.catalogUuid,
            selectedBatch = null,
        )
}
