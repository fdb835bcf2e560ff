/*
 * Shows a dialog asking the user to scan a marking code, with buttons whose set and message depend
 * on two flags. newInstance stores the flags in the arguments Bundle. onCreate then gets the
 * camera-scan helper from the DI component, keeps the Disposable from checkActiveHardwareDevice,
 * and copies the flags into ObservableBooleans. Last, it rebuilds the arguments with the PARAMS
 * that the AlertDialogFragment base renders. onDestroy releases the helper and disposes the
 * subscription.
 */
package ru.gardetra.retail.cashboxescommon.markingcode

import android.content.Context
import android.os.Bundle

import androidx.databinding.ObservableBoolean

import io.reactivex.disposables.Disposable

import ru.gardetra.retail.cashboxescommon.R
import ru.gardetra.retail.cashboxescommon.di.CashboxesCommonComponentProvider
import ru.gardetra.retail.cashboxescommon.utils.ScanFromCameraButtonHelper
import ru.gardetra.retail.common.view.dialog.AlertDialogFragment
import ru.gardetra.sbis.design.retail.R as RDesignRetail

/**
 * Простой диалог запроса отсканировать маркировочный код.
 */
class MarkingCodeRequestSimpleDialog : AlertDialogFragment() {

    /**
     * Passed directly as isVisible for the remove-without-scan button, so that button's visibility
     * follows this flag. It is set once in onCreate from the arguments.
     */
    private val requestForRemove = ObservableBoolean(false)
    private val codeIsOptional = ObservableBoolean(false)

    private var scanFromCameraButtonHelper: ScanFromCameraButtonHelper? = null
    /**
     * Kept only so that onDestroy can dispose the subscription started in onCreate.
     */
    private var isCameraScanVisibleDisposable: Disposable? = null

    /**
     * Replaces the arguments Bundle with a copy that keeps both flag keys and adds PARAMS.
     * It must run after the flags are read and after scanFromCameraButtonHelper is set, or
     * the `!!` throws.
     */
    private fun createAndPutParams() {
        // Copies the existing arguments so that both flag keys survive next to PARAMS.
        // requireArguments throws if no arguments were set; newInstance always sets them.
        arguments = Bundle(requireArguments()).apply {
            putParcelable(
                PARAMS, AlertDialogFragment.Params(
                    type = AlertDialogFragment.AlertDialogType.NEUTRAL,
                    message = getString(
                        if (requestForRemove.get()) {
                            // With requestForRemove true the message asks to scan the code for
                            // removal; otherwise it uses the plain scan prompt.
                            R.string.cashboxescommon_scan_marked_code_for_removal
                        } else R.string.cashboxescommon_scan_marked_scan
                    ),
                    buttons =
                        listOf(
                            AlertDialogFragment.ButtonParams(
                                text = getString(RDesignRetail.string.retail_mobile_icon_scan),
                                actionId = "SCAN_MARKED_CODE_WITH_PHONE_CAMERA",
                                isVisible = scanFromCameraButtonHelper!!.isScanFromCameraButtonVisible(),
                                iconFontId = ru.gardetra.sbis.design.R.font.sbis_mobile_icons
                            ),
                            AlertDialogFragment.ButtonParams(
                                text = getString(R.string.cashboxescommon_marking_code_request_dialog_remove_without_scan),
                                actionId = "REMOVE_MARKING_CODE_WITHOUT_SCAN",
                                isVisible = requestForRemove),
                            AlertDialogFragment.ButtonParams(
                                text = getString(R.string.cashboxescommon_marking_code_request_dialog_continue_without_code),
                                actionId = "CONTINUE_WITHOUT_CODE",
                                isVisible = codeIsOptional
                            ),
                            AlertDialogFragment.ButtonParams(
                                text = getString(android.R.string.cancel),
                                actionId = "CANCEL_MARKING_CODE_SCAN"),
                        ),
                    height = ru.gardetra.retail.common.R.dimen.retail_large_button_height
                )
            )
        }
    }

    override fun onAttach(context: Context) {
        // With the instance retained, onCreate and onDestroy do not rerun on a configuration
        // change, so the helper and the subscription persist with the fragment.
        retainInstance = true
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        scanFromCameraButtonHelper = CashboxesCommonComponentProvider
            .getCashboxesCommonComponent(requireContext())
            .scanFromCameraButtonHelper()
            .apply {
                // The returned Disposable is stored so that onDestroy can end this call's
                // subscription.
                isCameraScanVisibleDisposable = checkActiveHardwareDevice()
            }
        // These reads must stay before createAndPutParams, which builds PARAMS from the flags.
        requestForRemove.set(requireArguments().getBoolean(REQUEST_FOR_REMOVE_KEY))
        codeIsOptional.set(requireArguments().getBoolean(OPTIONAL_CODE_KEY))
        createAndPutParams()
    }

    override fun onDestroy() {
        super.onDestroy()
        scanFromCameraButtonHelper = null
        // Disposing and then nulling the field means a later onDestroy cannot dispose the same
        // subscription twice.
        isCameraScanVisibleDisposable?.dispose()
        isCameraScanVisibleDisposable = null
    }

    companion object {

        /**
         * Both keys are read with getBoolean, which returns false when a key is absent.
         */
        private const val REQUEST_FOR_REMOVE_KEY = "REQUEST_FOR_REMOVE_KEY"
        private const val OPTIONAL_CODE_KEY = "OPTIONAL_CODE_KEY"

        /**
         * Создать экземпляр диалога запроса отсканировать маркировочный код с заданными параметрами
         */
        fun newInstance(
            requestForRemove: Boolean = false,
            codeIsOptional: Boolean = false
        ): MarkingCodeRequestSimpleDialog {
            // For example, newInstance(requestForRemove = true) shows the removal message and the
            // remove-without-scan button, and hides continue-without-code.
            return MarkingCodeRequestSimpleDialog().apply {
                arguments = Bundle().apply {
                    putBoolean(REQUEST_FOR_REMOVE_KEY, requestForRemove)
                    putBoolean(OPTIONAL_CODE_KEY, codeIsOptional)
                }
            }
        }
    }
}
