/*
 * Holds the typed serial number and its error flag for binding, and validates the number when OK
 * is pressed. Blank input is rejected at once. Positions with serial-number sub-accounting are
 * pattern-checked through SaleInteractor before the validator runs; other positions go to the
 * validator directly. When the router accepts a result, the number is sent and the dialog closes.
 * Otherwise the number is kept so that a later FORCE_ADD_MERCH action can send it. Dialog actions
 * arrive as string IDs, camera scans fill the field, and onCleared disposes both subscriptions.
 */
package ru.gardetra.retail.sale_register.serial_number_dialog.presentation.viewmodel

import android.content.Intent
import android.os.Bundle

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel

import io.reactivex.Maybe
import io.reactivex.disposables.Disposable

import java.util.UUID

import javax.inject.Inject
import javax.inject.Named

import ru.gardetra.retail.cashboxescommon.ui.serial_number.SerialNumberValidator
import ru.gardetra.retail.cashboxescommon.utils.ScanFromCameraButtonHelper
import ru.gardetra.retail.common.addCallback
import ru.gardetra.retail.sale_register.R
import ru.gardetra.retail.sale_register.filled_register.domain.SaleInteractor
import ru.gardetra.retail.sale_register.serial_number_dialog.presentation.SerialNumberRouter
import ru.gardetra.retail.sale_register.serial_number_dialog.presentation.view.OnChangeSerialNumberDialogListener
import ru.gardetra.sbis.catalog_decl.catalog.SubAccounting
import ru.gardetra.sbis.catalog_decl.catalog.isSubAccountingWithSn
import ru.gardetra.sbis.common.util.ObservableString
import ru.gardetra.sbis.common.util.ResourceProvider
import ru.gardetra.sbis.sale.mobile.generated.ValidateSerialResult

import timber.log.Timber

/**
 * ViewModel для экрана с вводом серийного номера.
 */
internal class SerialNumberViewModel @Inject constructor(
    private val listener: OnChangeSerialNumberDialogListener,
    private val router: SerialNumberRouter,
    private val resourceProvider: ResourceProvider,
    @Named("IS_SALE") val isSale: Boolean,
    private val serialNumberValidationInterface: SerialNumberValidator,
    private val saleInteractor: SaleInteractor,
    private val scanByCameraButtonHelper: ScanFromCameraButtonHelper,
    private val subAccounting: SubAccounting?
) : ViewModel() {

    val isLandscape = resourceProvider.getBoolean(ru.gardetra.sbis.common.R.bool.is_landscape)

    /**
     * Keeps only the latest validation subscription, which onCleared disposes.
     */
    private var serialValidationDisposable: Disposable? = null

    /**
     * It is set when the router holds back a validated number and reset to empty when a number is
     * accepted. onForceAdd sends whatever value it holds.
     */
    private var lastAttemptedSerialNumber: String = ""

    /**
     * Any later change to the text clears the error flag. The callback runs only on changes, so
     * using serialNumberError, which is declared below, is fine during construction.
     */
    val serialNumber = ObservableString().apply {
        addCallback { serialNumberError.set(false) }
    }

    /**
     * Признак ошибки ввода.
     */
    val serialNumberError = ObservableBoolean()

    /**
     * This subscription starts when the view model is built and lives until onCleared.
     */
    private var scanByCameraDisposable: Disposable? =
        scanByCameraButtonHelper.checkActiveHardwareDevice()

    /**
     * Признак необходимости показывать кнопку сканирования серийного номера с камеры.
     */
    val isScanButtonVisible =
        scanByCameraButtonHelper.isScanFromCameraButtonVisible().get()

    /**
     * Отправить [lastAttemptedSerialNumber] и закрыть диалоговое окно.
     */
    private fun onForceAdd() {
        router.sendResultAndCloseDialog(lastAttemptedSerialNumber)
    }

    /**
     * Удалить позицию из чека и закрыть диалоговое окно.
     */
    private fun onNomenclatureRemove(uuid: UUID) {
        // The listener removes the position before the dialog is dismissed.
        listener.onRemovePositionDialogResult(uuid)
        router.dismiss()
    }

    /**
     * Обработать нажатие на кнопку подтверждения.
     */
    private fun onOkAction() {
        val enteredSerialNumber = serialNumber.get()

        // Empty or whitespace-only input never reaches validation; the user gets a tooltip and the
        // error flag instead.
        if (enteredSerialNumber.isBlank()) {
            router.showTooltipErrorIfViewExists(
                anchorViewId = R.id.sale_register_serial_number,
                errorMessage = resourceProvider.getString(R.string.sale_register_serial_number_input_field_error)
            )
            serialNumberError.set(true)
            return
        }

        /**
         * Если позиция учитывается с серийными номерами, выполним проверку введеного
         * серийного номера на соответствие паттерну.
         */
        val serialNumberValidationSingle = if (subAccounting.isSubAccountingWithSn()) {
            // The assertion depends on isSubAccountingWithSn having returned true for this value.
            saleInteractor.checkSerialNumberPatternMatching(
                serialNumber = enteredSerialNumber,
                subAccounting = subAccounting!!
            ).flatMapMaybe { matches ->
                if (matches) {
                    serialNumberValidationInterface.validateSerialNumber(
                        serialNumber = enteredSerialNumber,
                        isSale = isSale
                    ).toMaybe()
                } else {
                    router.showTooltipErrorIfViewExists(
                        anchorViewId = R.id.sale_register_serial_number,
                        errorMessage = resourceProvider.getString(R.string.sale_register_serial_number_input_wrong_serial_number)
                    )
                    serialNumberError.set(true)
                    // A pattern mismatch ends as an empty Maybe, so the success callback never
                    // runs and nothing is sent or stored.
                    Maybe.empty<ValidateSerialResult>()
                }
            }
        } else {
            serialNumberValidationInterface.validateSerialNumber(
                serialNumber = enteredSerialNumber,
                isSale = isSale
            ).toMaybe()
        }

        // For example, if "ABC" is accepted, lastAttemptedSerialNumber is cleared and "ABC" is
        // sent. If it is held back, "ABC" is stored and a FORCE_ADD_MERCH action sends it later.
        serialValidationDisposable = serialNumberValidationSingle.subscribe(
            { validationResult ->
                if (router.handleSerialValidationResult(enteredSerialNumber, validationResult, isSale)) {
                    lastAttemptedSerialNumber = ""
                    router.sendResultAndCloseDialog(enteredSerialNumber)
                } else {
                    lastAttemptedSerialNumber = enteredSerialNumber
                }
            },
            {
                Timber.e(it)
                // A validation error is logged, and the entered number is still sent and the
                // dialog closed.
                router.sendResultAndCloseDialog(enteredSerialNumber)
            }
        )
    }

    fun handleOnActivityResult(intent: Intent?): Boolean {
        // This uses the same request code as onScanButtonClick. It returns true only when a
        // barcode was extracted, which tells the caller the result was consumed.
        val barcode = scanByCameraButtonHelper.tryGetBarcodeFromCameraIntent(
            requestCode = 51187,
            intent = intent
        )

        if (barcode != null) onBarcodeReceived(barcode)

        return barcode != null
    }

    fun onBarcodeReceived(barcode: String) {
        // Setting the field clears the error flag through its callback, but does not start
        // validation.
        serialNumber.set(barcode)
    }

    override fun onCleared() {
        super.onCleared()

        serialValidationDisposable?.dispose()
        scanByCameraDisposable?.dispose()
    }

    fun onContentAction(actionID: String, additionalData: Bundle?) {
        // Action IDs not listed here are ignored.
        when (actionID) {
            "SERIAL_NUMBER_OK_ACTION" -> {
                onOkAction()
            }
            "ACTION_REMOVE_NOMENCLATURE_FROM_SALE_OR_REFUND_CODE_ALREADY_PRESENTED" -> {
                // This action requires a bundle holding a UUID under "MERCH_UUID"; a null bundle
                // throws.
                val id = additionalData!!.getSerializable("MERCH_UUID") as UUID
                onNomenclatureRemove(id)
            }
            "SERIAL_NUMBER_CONTINUE_ACTION" -> {
                onContinueAction()
            }
            "FORCE_ADD_MERCH" -> {
                onForceAdd()
            }
        }
    }

    fun onContinueAction() {
        // An empty string is sent, so the dialog closes without a serial number.
        router.sendResultAndCloseDialog("")
    }

    /**
     * Обработать нажатие на кнопку сканирования серийного номера с ввода с камеры.
     */
    fun onScanButtonClick() {
        router.showBarcodeCaptureScreen(requestCode = 51187)
    }
}
