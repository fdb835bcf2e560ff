/*
 * Turns requests from the new-position dialog into UI actions: tooltips, alert dialogs, the
 * barcode scanner, a side panel, a progress dialog and the units menu, all hosted by the injected
 * NewPositionDialogFragment. General errors are sent to SaleHostRouter instead of being drawn
 * here. Alert choices are tagged with the action ids declared below and carry their data in extras
 * bundles, so the fragment's result handling must read those same keys. The only state is the
 * current error tooltip, which is replaced on each new error and hidden on dismissal.
 */
package ru.gardetra.retail.sale_register.new_position_dialog

import android.os.Bundle
import android.view.View
import androidx.annotation.IdRes
import javax.inject.Inject
import ru.gardetra.retail.cashboxescommon.model.nomenclature.ScannedNomenclatureVm
import ru.gardetra.retail.cashboxescommon.utils.TooltipHelper
import ru.gardetra.retail.common.helpers.BarcodeCaptureHelper
import ru.gardetra.retail.common.view.dialog.AlertDialogFragment
import ru.gardetra.retail.sale_register.R
import ru.gardetra.retail.sale_register.new_position_dialog.view.ExistingNomenclatureWarningDialogFragment
import ru.gardetra.retail.sale_register.new_position_dialog.view.NewPositionDialogFragment
import ru.gardetra.retail.sale_register.nomenclature_type.presentation.view.NomenclatureTypeFragment
import ru.gardetra.retail.sale_register.register.presentation.router.SaleHostRouter
import ru.gardetra.sbis.catalog_decl.catalog.NomenclatureType
import ru.gardetra.sbis.design.retail_views.tooltip.Tooltip
import ru.gardetra.sbis.design.utils.KeyboardUtils
import ru.gardetra.sbis.retail_decl.cashboxes.MarkedGoodsParams
import ru.gardetra.retail.cashboxescommon.R as CashboxesCommonR
import ru.gardetra.retail.common.R as RetailCmnR
import ru.gardetra.sbis.common.R as CommonSharedR

/**
 * Result code for invalid barcode.
 */
const val INVALID_BARCODE_CONFIRMED_AS_VALID = "INVALID_BARCODE_CONFIRMED_AS_VALID"

/**
 * Result code for already existing nomenclatures merch.
 */
const val MERCH_ALREADY_EXISTS_CONTINUE = "MERCH_ALREADY_EXISTS_CONTINUE"

/**
 * Роутер экрана добавления продажи отсутствующей номенклатуры.
 */
internal class NewPositionDialogRouter @Inject constructor(
    private val fragment: NewPositionDialogFragment,
    private val saleHostRouter: SaleHostRouter,
    private val barcodeCaptureHelper: BarcodeCaptureHelper
) {

    /**
     * Read on every access rather than cached, so it is null before the fragment's view is created
     * and after it is destroyed, and every caller uses a safe call.
     */
    private val view: View? get() = fragment.view

    /**
     * Holds the last error tooltip shown by showErrorTooltipIfViewExists, so it can be hidden
     * before a new one appears or when the dialog closes.
     */
    private var errorHint: Tooltip? = null

    /**
     * The tooltip and keyboard are cleared first, while the view still exists, so neither is left
     * on screen once the fragment is gone.
     */
    fun dismiss() {
        errorHint?.hide()
        // Skipped when the view is already null, and then only the fragment is dismissed.
        view?.apply { KeyboardUtils.hideKeyboard(this) }
        fragment.dismiss()
    }

    fun hideErrorHint() {
        errorHint?.hide()
    }

    fun hideProgress() {
        fragment.hideProgressDialog()
    }

    fun hideUnitsMenu() {
        fragment.hideUnitsMenu()
    }

    fun showBarcodeCaptureScreen() {
        // Request code under which the scan result comes back to the fragment
        barcodeCaptureHelper.showBarcodeCaptureScreen(fragment, 51183)
    }

    fun showBarcodeExistsWarningDialog(nomenclatureBarcode: String, sameBarcodeItemsList: List<ScannedNomenclatureVm>) {
        ExistingNomenclatureWarningDialogFragment.newInstance(
            nomenclatureBarcode,
            sameBarcodeItemsList
        ).show(fragment.childFragmentManager, null)
    }

    fun showError(title: String, text: String? = null) {
        saleHostRouter.showError(title, text)
    }

    fun showErrorTooltipIfViewExists(
        errorMessage: String,
        @IdRes viewId: Int,
        topOffset: Int = 0,
        bottomOffset: Int = 0
    ) {
        // Hides the previous tooltip even if no new one can be shown, so only one error tooltip is
        // visible at a time.
        errorHint?.hide()
        view?.apply {
            // The anchor is looked up inside this fragment's view, so viewId must belong to that
            // layout.
            errorHint = TooltipHelper.showErrorTooltip(
                rootFragment = fragment,
                anchor = findViewById<View>(viewId)!!,
                errorMessage = errorMessage,
                position = Tooltip.Position.TOP,
            )
        }
    }

    /**
     * The second button reports INVALID_BARCODE_CONFIRMED_AS_VALID, and the rejected barcode
     * travels in extras under "BARCODE" so the handler knows which code the user accepted.
     */
    fun showInvalidBarcodeWarning(barcode: String) {
        AlertDialogFragment.newInstance(
            params = AlertDialogFragment.Params(
                type = AlertDialogFragment.AlertDialogType.NEUTRAL,
                title = fragment.getString(R.string.sale_register_new_position_dialog_barcode_error_title),
                message = fragment.getString(R.string.sale_register_new_position_dialog_barcode_error_text),
                buttons = listOf(
                    AlertDialogFragment.ButtonParams(
                        fragment.getString(R.string.sale_register_new_position_dialog_error_retry),
                        true,
                        dismissOnClick = true
                    ),
                    AlertDialogFragment.ButtonParams(
                        text = fragment.getString(R.string.sale_register_new_position_dialog_barcode_error_correct),
                        actionId = INVALID_BARCODE_CONFIRMED_AS_VALID,
                        dismissOnClick = true
                    )
                )
            ),
            extras = Bundle().apply { putString("BARCODE", barcode) }
        ).show(fragment.childFragmentManager, null)
    }

    fun showInvalidCodeScannedError() {
        // Only a title is given, so the error text falls back to showError's null default.
        showError(
            fragment.getString(R.string.sale_register_serial_number_input_wrong_serial_number)
        )
    }

    fun showInvalidMarkedCodeError() {
        showError(
            title = fragment.getString(R.string.sale_register_new_position_dialog_barcode_error_invalid_title),
            fragment.getString(R.string.sale_register_new_position_dialog_barcode_error_invalid_msg)
        )
    }

    /**
     * Unlike error tooltips, this hint is not kept in errorHint, so hideErrorHint and dismiss
     * leave it alone.
     */
    fun showMarkedCodeHint(view: View) {
        Tooltip.on(
            context = fragment,
            anchor = view,
        )
            .setState(Tooltip.State.DEFAULT)
            .setText(fragment.getString(R.string.sale_register_new_position_dialog_marked_code_tooltip_text))
            .setRightIconRes(ru.gardetra.retail.common.R.drawable.retail_ic_scanner_datamatrix)
            .setPosition(Tooltip.Position.TOP)
            .setPointerPosition(Tooltip.PointerPosition.START)
            .show()
    }

    /**
     * Отобразить диалог с уточнением добавления существующего товара?.
     */
    fun showMerchAlreadyExistsDialog(
        markingCode: String? = null,
        scannedMarkedInfo: MarkedGoodsParams?
    ) {
        // Continue reports MERCH_ALREADY_EXISTS_CONTINUE, while Cancel only closes the dialog.
        AlertDialogFragment.newInstance(
            params = AlertDialogFragment.Params(
                type = AlertDialogFragment.AlertDialogType.NEUTRAL,
                title = fragment.getString(R.string.sale_register_new_position_dialog_merch_with_code_already_exists),
                buttons = listOf(
                    AlertDialogFragment.ButtonParams(
                        fragment.getString(CashboxesCommonR.string.cashboxescommon_continue_option),
                        true,
                        MERCH_ALREADY_EXISTS_CONTINUE,
                        true
                    ),
                    AlertDialogFragment.ButtonParams(
                        text = fragment.getString(CommonSharedR.string.dialog_button_cancel),
                        dismissOnClick = true,
                    )
                )
            ),
            extras = Bundle().apply {
                // markingCode may be null, and the key is still written, so the reader gets null
                // back.
                putString("MARKING_CODE_KEY", markingCode)
                // Stored with putSerializable, so MarkedGoodsParams must be Serializable for this
                // to compile, and it is read back under the same key.
                putSerializable("SCANNED_MARKED_INFO", scannedMarkedInfo)
            }
        ).show(fragment.childFragmentManager, null)
    }

    fun showNomenclatureTypePanel(type: NomenclatureType? = null) {
        // The class's canonical name serves as both the fragment tag and the back-stack name,
        // which lets the check below find a panel already opened.
        val tag = NomenclatureTypeFragment::class.java.canonicalName
        // The keyboard is hidden before the panel slides in.
        view?.apply { KeyboardUtils.hideKeyboard(this) }
        // Repeated calls while the panel is open add nothing, so only one panel is ever stacked.
        if (fragment.childFragmentManager.findFragmentByTag(tag) == null) {
            // The panel slides in from the right and, because it is on the back stack, Back pops
            // it with the slide-out animation. The zeros give no animation for the fragment
            // beneath.
            fragment.childFragmentManager.beginTransaction()
                .setCustomAnimations(
                    CashboxesCommonR.animator.cashboxescommon_slide_in_right,
                    0, 0,
                    CashboxesCommonR.animator.cashboxescommon_slide_out_right
                )
                .add(
                    RetailCmnR.id.retail_base_dialog_right_panel_container,
                    NomenclatureTypeFragment.newInstance(type),
                    tag
                )
                .addToBackStack(tag)
                .commit()
        }
    }

    /**
     * Shows the create-item progress message, and hideProgress is what closes it.
     */
    fun showProgress() {
        fragment.showProgressDialog(
            "",
            fragment.getString(R.string.sale_register_new_position_dialog_progress_create_merch_message)
        )
    }

    fun showUnitsMenu() {
        fragment.showUnitsMenu()
    }
}
