/*
 * Shows a dialog that asks for a product's marking code and passes each code to
 * ScanMarkedCodeViewModel for validation. Codes arrive from the barcode callback controller or
 * from setMarkedCodeToValidate. onAttach must run first: it injects dependencies, creates the view
 * model and connects the scanner callback, and the later steps depend on that view model.
 * onCreateView writes the button set into the arguments before the base dialog builds itself, and
 * initContentExtra binds the inflated layout to the view model. Content actions arrive as bundles,
 * are unpacked and routed to view model handlers, and dismissal is reported back to the view
 * model.
 */
package ru.gardetra.retail.sale_register.marked_product_dialog.view

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import java.util.UUID

import javax.inject.Inject
import javax.inject.Named

import kotlin.jvm.JvmField

import ru.gardetra.retail.cashboxescommon.markingcode.MarkingCodeValidator
import ru.gardetra.retail.cashboxescommon.model.nomenclature.BatchData
import ru.gardetra.retail.cashboxescommon.model.nomenclature.ScannedNomenclatureVm
import ru.gardetra.retail.cashboxescommon.ui.PositionInfo
import ru.gardetra.retail.common.ViewModelFactory
import ru.gardetra.retail.common.helpers.barcode.BarcodeCallbackLifecycleController
import ru.gardetra.retail.common.util.getSerializableAs
import ru.gardetra.retail.common.view.dialog.AlertDialogFragment
import ru.gardetra.retail.common.withAndroidInjection
import ru.gardetra.retail.sale_register.R
import ru.gardetra.retail.sale_register.databinding.SaleRegisterScanMarkedProductCodeBinding
import ru.gardetra.retail.sale_register.marked_product_dialog.vm.ScanMarkedCodeViewModel
import ru.gardetra.sbis.catalog_decl.catalog.NomenclatureType
import ru.gardetra.sbis.catalog_decl.catalog.Packs
import ru.gardetra.sbis.common.util.DeviceConfiguration
import ru.gardetra.sbis.common.util.DeviceConfigurationUtils
import ru.gardetra.sbis.common.util.di.FragmentInjector
import ru.gardetra.sbis.design.SbisMobileIcon
import ru.gardetra.sbis.design_dialogs.dialogs.container.ContentActionHandler
import ru.gardetra.sbis.retail_decl.cashboxes.MarkedGoodsParams

/** @SelfDocumented */
class ScanMarkedCodeDialog : AlertDialogFragment(), ContentActionHandler {

    /**
     * Injected under the named key; createButtons reads it to decide whether the accent "continue
     * without code" button is added.
     */
    @Inject
    @Named(SCAN_MARKED_PRODUCT_KEY_SCAN_CAN_BE_SKIPPED)
    @JvmField
    /** @SelfDocumented **/
    var scanCanBeSkipped: Boolean = true

    /**
     * Read in onAttach right after injection to build the fragment-scoped view model.
     */
    @Inject
    /** @SelfDocumented **/
    lateinit var factory: ViewModelFactory<ScanMarkedCodeViewModel>

    /**
     * Its inject() call in onAttach fills the two injected fields, so it must run before factory
     * is used.
     */
    val injector: FragmentInjector = withAndroidInjection(this)
    /**
     * Assigned in onAttach; any call that reaches it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: ScanMarkedCodeViewModel

    /**
     * Receives its action in onAttach, so every scanned code goes straight to
     * viewModel.validateMarkingCode.
     */
    private val barcodeCallbackLifecycleController = BarcodeCallbackLifecycleController(this)

    /**
     * Non-null only between initContentExtra and onDestroyView, so the layout is not kept alive
     * after the view is gone.
     */
    private var binding: SaleRegisterScanMarkedProductCodeBinding? = null

    /** @SelfDocumented */
    fun setMarkedCodeToValidate(markedCode: String) {
        // Same path as a hardware scan; valid only after onAttach has created the view model.
        viewModel.validateMarkingCode(markedCode)
    }

    //region dialog appearance
    private fun createButtons(): List<ButtonParams> {
        // Buttons are added in a fixed order: the optional skip button, then cancel, then the
        // camera icon button.
        val btns = mutableListOf<ButtonParams>()
        // Phone configurations get a shorter title resource; every other configuration gets the
        // tablet wording.
        val continueWithoutScanTitleRes =
            if (isPhone(requireContext())) {
                R.string.sale_register_scan_marked_continue_without_sn_phone
            } else {
                R.string.sale_register_scan_marked_continue_without_sn_tablet
            }

        // If skipping is not allowed, the dialog offers only cancel and the camera button.
        if (scanCanBeSkipped) {
            btns.add(
                ButtonParams(
                    text = getString(continueWithoutScanTitleRes),
                    isAccent = true,
                    actionId = MARKED_PRODUCT_CONTINUE_WITHOUT_CODE_ACTION,
                    dismissOnClick = true
                )
            )
        }

        btns.add(
            ButtonParams(
                text = getString(ru.gardetra.sbis.common.R.string.dialog_button_cancel),
                dismissOnClick = true
            )
        )

        // The QR glyph is a character from the icon font, and the view model helper decides
        // whether the button is shown.
        btns.add(
            ButtonParams(
                text = SbisMobileIcon.Icon.smi_QR.character.toString(),
                actionId = MARKED_PRODUCT_SCAN_BY_CAMERA_REQUIRED,
                isVisible = viewModel.scanFromCameraButtonHelper.isScanFromCameraButtonVisible(),
                iconFontId = ru.gardetra.sbis.design.R.font.sbis_mobile_icons
            )
        )

        return btns
    }

    /**
     * Built fresh on every onCreateView call, so the buttons reflect the current flag and camera
     * visibility.
     */
    private fun createParams(): Params =
        Params(
            type = AlertDialogType.NEUTRAL,
            buttons = createButtons()
        )

    /**
     * Only the two phone configurations return true; for example, any tablet configuration returns
     * false.
     */
    private fun isPhone(context: Context): Boolean =
        DeviceConfigurationUtils.getDeviceConfiguration(context).let {
            it == DeviceConfiguration.PHONE_PORTRAIT || it == DeviceConfiguration.PHONE_LANDSCAPE
        }

    override fun initContentExtra(
        inflater: LayoutInflater,
        container: ViewGroup,
    ) {
        super.initContentExtra(inflater, container)
        // Attaches the layout directly to the dialog's content container.
        binding = SaleRegisterScanMarkedProductCodeBinding.inflate(inflater, container, true)
        binding?.viewModel = viewModel
        // Forwards every key event from the dialog window to the fragment's root view and returns
        // its result; view!! throws if the view is already gone.
        dialog?.setOnKeyListener { _, _, event -> view!!.dispatchKeyEvent(event) }
    }

    override fun onAttach(context: Context) {
        // Set before injection so the same fragment instance, with its view model and flags,
        // survives configuration changes.
        retainInstance = true
        injector.inject()
        // The view model is scoped to this fragment, so it is shared by the binding, the buttons
        // and the action handlers.
        viewModel = ViewModelProvider(this, factory).get(ScanMarkedCodeViewModel::class.java)
        barcodeCallbackLifecycleController.setAction(viewModel::validateMarkingCode)
        // Base attach runs last, after all the state it may rely on is ready.
        super.onAttach(context)
    }

    override fun onContentAction(actionId: String, bundle: Bundle?) {
        // A null bundle throws here. The first two actions also require params to be non-null,
        // while FORCE_ADD_MERCH passes it through as nullable.
        val params = bundle!!.getSerializableAs<MarkedGoodsParams>("MARKED_GOODS_PARAMS")

        when (actionId) {
            "FORCE_SET_MARKED_CODE_ACTION" -> {
                // Defaults to false when the key is missing.
                val setNewNomenclature = bundle.getBoolean("NEW_CODE_FOR_NOMENCLATURE_IS_NEEDED")
                val replacebleNomenclatureUuid =
                    bundle.getSerializable("NOMENCLATURE_UUID_VALUE") as UUID?
                val infoForContinueValidation: MarkingCodeValidator.InfoForContinueSerialValidation? =
                    bundle.getParcelable("INFO_FOR_CONTINUE_SERIAL_VALIDATION")
                viewModel.onForceAddNomenclature(
                    replacebleNomenclatureUuid,
                    params!!,
                    setNewNomenclature,
                    infoForContinueValidation
                )
            }
            "REPLACE_SELECTED_NOMENCLATURE_ACTION" -> {
                val replacebleNomenclature =
                    bundle.getParcelable<Parcelable>("REPLACE_NOMENCLATURE_KEY")
                // Fails fast with an exception when the nomenclature to replace is absent.
                replacebleNomenclature!!
                val infoForContinueValidation: MarkingCodeValidator.InfoForContinueSerialValidation? =
                    bundle.getParcelable("INFO_FOR_CONTINUE_SERIAL_VALIDATION")
                viewModel.onMarkedCodeMismatchReplaceNomenclature(
                    params!!,
                    replacebleNomenclature as ScannedNomenclatureVm,
                    infoForContinueValidation
                )
            }
            "ACTION_REMOVE_NOMENCLATURE_FROM_SALE_OR_REFUND_CODE_ALREADY_PRESENTED" -> {
                (bundle.getSerializable("MERCH_UUID") as? UUID)
                    ?.let {
                        viewModel.onDeleteMerchWithSameMarkedCode(it)
                    }
            }
            "FORCE_ADD_MERCH" -> {
                // Becomes null when the value is missing or has another type, and the view model
                // receives that null.
                val replacebleNomenclature =
                    bundle.getParcelable<Parcelable>("NOMENCLATURE_FOR_REPLACE") as? ScannedNomenclatureVm
                viewModel.onCommonForceSetMarkedCode(params, replacebleNomenclature)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Stored under PARAMS only when arguments exist; the base class reads them in
        // super.onCreateView.
        arguments?.putParcelable(PARAMS, createParams())

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        // Releases the binding so the destroyed view hierarchy is not kept alive.
        binding = null
        super.onDestroyView()
    }
    //endregion

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The view model is told only after the base dismissal work has finished.
        viewModel.onDialogDismiss()
    }

    /** @SelfDocumented */
    companion object {

        /** @SelfDocumented */
        const val SCAN_MARKED_PRODUCT_KEY_BARCODE_TO_COMPARE =
            "SCAN_MARKED_PRODUCT_KEY_BARCODE_TO_COMPARE"

        /** @SelfDocumented */
        const val SCAN_MARKED_CODE_IS_FURS = "SCAN_MARKED_CODE_IS_FURS"

        /**
         * Nested key that holds ScanMarkedCodeDialogFullResult in the additional-params bundle.
         */
        const val SCAN_MARKED_PRODUCT_DIALOG_RESULT_KEY =
            "SCAN_MARKED_PRODUCT_DIALOG_RESULT_KEY"

        const val SCAN_MARKED_PRODUCT_DIALOG_REPLACED_NOMENCLATURE_KEY =
            "SCAN_MARKED_PRODUCT_DIALOG_REPLACED_NOMENCLATURE_KEY"

        /**
         * Used to inject [scanCanBeSkipped]
         * @see Named
         * @see Inject
         */
        const val SCAN_MARKED_PRODUCT_KEY_SCAN_CAN_BE_SKIPPED =
            "SCAN_MARKED_PRODUCT_KEY_SCAN_CAN_BE_SKIPPED"

        /**
         * Key under which newInstance stores ScanMarkedCodeParams.
         */
        const val SCAN_MARKED_CODE_KEY_PARAMS = "SCAN_MARKED_CODE_KEY_PARAMS"

        /** @SelfDocumented */
        fun newInstanceForRefundWithCheck(
            catalogUUID: UUID,
            positionTitle: String,
            isFurs: Boolean,
            barcodeToCompare: String? = null
        ): ScanMarkedCodeDialog {
            // Passes -1 and a null type for the last two parameters, unlike the sale factory,
            // which passes its type.
            val params = newInstance(
                ScanMarkedCodeParams(
                    catalogUUID,
                    positionTitle,
                    -1,
                    null,
                )
            )
            // newInstance always sets arguments, so the fallback Bundle applies only if that
            // changes.
            val b = params.arguments ?: Bundle()
            // Puts the skip flag into the arguments as false.
            b.putBoolean(SCAN_MARKED_PRODUCT_KEY_SCAN_CAN_BE_SKIPPED, false)
            b.putBoolean(SCAN_MARKED_CODE_IS_FURS, isFurs)
            b.putString(SCAN_MARKED_PRODUCT_KEY_BARCODE_TO_COMPARE, barcodeToCompare)
            params.arguments = b
            return params
        }

        /** @SelfDocumented */
        fun newInstanceForSaleAndRefundWithoutCheck(
            positionInfo: PositionInfo,
            amount: Long,
            packs: Packs? = null,
            data: BatchData? = null,
            type: NomenclatureType?
        ): ScanMarkedCodeDialog {
            val params = newInstance(
                ScanMarkedCodeParams(
                    positionInfo.nomenclatureUuid,
                    positionInfo.title,
                    -1,
                    type,
                )
            )
            val arguments = params.arguments ?: Bundle()

            // A separate bundle groups the result holder with the already chosen pack and batch;
            // either of those may be null.
            val packAndBatch = Bundle()

            packAndBatch.putParcelable(
                SCAN_MARKED_PRODUCT_DIALOG_RESULT_KEY,
                ScanMarkedCodeDialogFullResult(positionInfo)
            )
            packAndBatch.putParcelable("ALREADY_SELECTED_PACK", packs)
            packAndBatch.putParcelable("ALREADY_SELECTED_BATCH", data)

            arguments.putParcelable("ADDITIONAL_PARAMS", packAndBatch)

            params.arguments = arguments
            return params
        }

        /**
         * Every factory starts here, so the params key is always present in the arguments.
         */
        private fun newInstance(params: ScanMarkedCodeParams): ScanMarkedCodeDialog {
            val fragment = ScanMarkedCodeDialog()
            val arguments = Bundle()
            arguments.putParcelable(SCAN_MARKED_CODE_KEY_PARAMS, params)
            fragment.arguments = arguments
            return fragment
        }
    }
}
