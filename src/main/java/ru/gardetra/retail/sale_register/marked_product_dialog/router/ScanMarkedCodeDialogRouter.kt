/*
 * Routes the outcomes of the marked-code scan dialog to its listener, an optional dialog-chain
 * result consumer, or the base validation router. The base class receives an info-dialog displayer
 * built on the same fragment, so its error dialogs are shown from that dialog. Each result method
 * first delivers its data and then dismisses the fragment. Only onDismissDialog leaves dismissal
 * to the caller.
 */
package ru.gardetra.retail.sale_register.marked_product_dialog.router

import android.os.Bundle

import java.util.UUID

import javax.inject.Inject
import javax.inject.Named

import ru.gardetra.retail.cashboxescommon.markingcode.MarkingCodeValidationRouter
import ru.gardetra.retail.cashboxescommon.markingcode.MarkingCodeValidator
import ru.gardetra.retail.cashboxescommon.model.nomenclature.ScannedNomenclatureVm
import ru.gardetra.retail.cashboxescommon.ui.marked_code.MarkedCodeValidationInfoDialogDisplayer
import ru.gardetra.retail.sale_register.helper.DialogFragmentChainElementResultConsumer
import ru.gardetra.retail.sale_register.helper.chain_result.ScanMarkedCodeDialogResultForRefundByCheck
import ru.gardetra.retail.sale_register.marked_product_dialog.OnMarketProductDialogListener
import ru.gardetra.retail.sale_register.marked_product_dialog.view.ScanMarkedCodeDialog
import ru.gardetra.retail.sale_register.marked_product_dialog.view.ScanMarkedCodeParams
import ru.gardetra.sbis.common.util.ResourceProvider
import ru.gardetra.sbis.retail_decl.cashboxes.MarkedGoodsParams

/**
 * The consumer is nullable; when it is absent, every scan result goes to the listener.
 */
class ScanMarkedCodeDialogRouter @Inject constructor(
    val params: ScanMarkedCodeParams,
    private val fragment: ScanMarkedCodeDialog,
    private val listener: OnMarketProductDialogListener,
    private val dialogFragmentChainElementResultConsumer: DialogFragmentChainElementResultConsumer?,
    @Named("IS_SALE") isSale: Boolean,
    resourceProvider: ResourceProvider
) : MarkingCodeValidationRouter(
    MarkedCodeValidationInfoDialogDisplayer(fragment),
    resourceProvider,
    isSale
) {

    override fun showMarkedCodeMismatchError(
        positionTitle: String,
        uuid: UUID?,
        forceAddCodeAction: String,
        replaceActionId: String,
        vm: ScannedNomenclatureVm?,
        markedGoodsParams: MarkedGoodsParams,
        validation: MarkingCodeValidator.InfoForContinueSerialValidation?
    ) {
        // Forwards all arguments unchanged to the displayer inherited from the base router, with
        // the final argument fixed to true.
        validationInfoDialogDisplayer.showMarkedCodeNotMatchError(
            positionTitle,
            uuid,
            forceAddCodeAction,
            replaceActionId,
            vm,
            markedGoodsParams,
            validation,
            true
        )
    }

    fun onDeleteMerchWithSameMarkedCode(positionToDeleteUUID: UUID) {
        // The listener removes the position before the dialog closes, so the removal is handled
        // while the fragment is still attached.
        listener.onRemovePositionDialogResult(positionToDeleteUUID)
        fragment.dismiss()
    }

    fun onDismissDialog() {
        // Only notifies the listener and does not call dismiss itself.
        listener.onDialogDismissed(fragment)
    }

    fun setBarcodeAndDismissDialog(params: MarkedGoodsParams?) {
        // The chain consumer is used only when it exists and params is non-null. For example, with
        // a consumer but null params, the listener path runs and receives null.
        dialogFragmentChainElementResultConsumer?.takeIf { params != null }
            ?.apply {
                val scanMarkedCodeDialogResult =
                    ScanMarkedCodeDialogResultForRefundByCheck(params!!)
                acceptDialogFragmentChainElementResult(scanMarkedCodeDialogResult)
            }
            ?: run {
                listener.onMarkedProductScannedCallBack(
                    params,
                    fragment.requireArguments().getParcelable<Bundle>("ADDITIONAL_PARAMS")
                        ?: Bundle.EMPTY
                )
            }
        fragment.dismiss()
    }

    fun setReplaceNomenclatureAndDismissDialog(
        params: MarkedGoodsParams?,
        replaceNomenclature: ScannedNomenclatureVm
    ) {
        // Requires the arguments to hold ADDITIONAL_PARAMS; otherwise the !! throws before the
        // listener is called or the dialog is dismissed.
        fragment.requireArguments()
            .getParcelable<Bundle>("ADDITIONAL_PARAMS")!!
            .apply {
                putParcelable(
                    "SCAN_MARKED_PRODUCT_DIALOG_REPLACED_NOMENCLATURE_KEY",
                    replaceNomenclature
                )
            }
            .also { bundle ->
                listener.onMarkedProductScannedCallBack(params, bundle)
            }
        fragment.dismiss()
    }
}
