/*
 * Lets the view model drive the dialog fragment without holding it directly. It closes the dialog,
 * returns a serial number through the fragment, opens camera barcode capture and anchors error
 * tooltips to views inside the fragment. Serial validation results go through a
 * SerialNumberValidationHandler built once for this router around an info dialog displayer on the
 * same fragment. The handler's boolean answer tells the caller whether to publish the number now
 * or hold it back.
 */
package ru.gardetra.retail.sale_register.serial_number_dialog.presentation

import android.view.View

import androidx.annotation.IdRes

import javax.inject.Inject

import ru.gardetra.retail.cashboxescommon.ui.serial_number.SerialNumberValidationHandler
import ru.gardetra.retail.cashboxescommon.ui.serial_number.SerialNumberValidationInfoDialogDisplayer
import ru.gardetra.retail.cashboxescommon.utils.ScanFromCameraButtonHelper
import ru.gardetra.retail.cashboxescommon.utils.TooltipHelper
import ru.gardetra.retail.sale_register.serial_number_dialog.presentation.view.SerialNumberDialogFragment
import ru.gardetra.sbis.design.retail_views.tooltip.Tooltip
import ru.gardetra.sbis.sale.mobile.generated.ValidateSerialResult

/**
 * Хелпер для осуществления навигации.
 */
internal class SerialNumberRouter @Inject constructor(
    private val fragment: SerialNumberDialogFragment,
    val scanFromCameraButtonHelper: ScanFromCameraButtonHelper
) {
    /**
     * Built here rather than injected, so the handler and its info dialogs are tied to this
     * router's fragment.
     */
    private val serialNumberValidationHandler = SerialNumberValidationHandler(
        SerialNumberValidationInfoDialogDisplayer(fragment)
    )

    fun dismiss() {
        fragment.dismiss()
    }

    /**
     * Обработать результат валидации серийного номера и определить нужно ли пропустить публикацию
     * этого результата.
     * @return Нужно ли выполнять публикацию результат выше по стеку.
     */
    fun handleSerialValidationResult(serialNumber: String, result: ValidateSerialResult, isSale: Boolean): Boolean {
        // The serial number is packed into an additional-params bundle that goes to the handler
        // along with the result. True means the caller may publish the number now; false means it
        // should not be published yet.
        return serialNumberValidationHandler.handleSerialValidationResult(
            result = result,
            isSale = isSale,
            additionalParams = SerialNumberValidationHandler.createAdditionalParamsBundleForSerialValidationResult(
                serialNumber
            )
        )
    }

    /**
     * Закрыть окно и опубликовать результат для вызывающей стороны.
     */
    fun sendResultAndCloseDialog(serialNumber: String) {
        fragment.sendResultAndCloseDialog(serialNumber)
    }

    fun showBarcodeCaptureScreen(requestCode: Int) {
        // The view model reads the capture result back in handleOnActivityResult using the same
        // request code it passes here.
        scanFromCameraButtonHelper.showBarcodeCaptureScreen(fragment, requestCode)
    }

    fun showTooltipErrorIfViewExists(@IdRes anchorViewId: Int, errorMessage: String) {
        // When the fragment has no view, nothing is shown, so callers need not check the lifecycle
        // first.
        fragment.view?.let {
            val anchor = it.findViewById<View>(anchorViewId)
            // The anchor id must name a view in the fragment's layout; if findViewById finds none,
            // the assertion throws.
            TooltipHelper.showErrorTooltip(
                rootFragment = fragment,
                anchor = anchor!!,
                errorMessage = errorMessage,
                position = Tooltip.Position.TOP
            )
        }
    }

}
