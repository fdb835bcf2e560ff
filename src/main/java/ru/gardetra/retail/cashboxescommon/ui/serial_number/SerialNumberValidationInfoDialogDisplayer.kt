package ru.gardetra.retail.cashboxescommon.ui.serial_number

import android.os.Bundle
import androidx.fragment.app.Fragment
import ru.gardetra.retail.cashboxescommon.R
import ru.gardetra.retail.common.view.dialog.AlertDialogFragment
import ru.gardetra.sbis.retail_decl.cashboxes.SaleFeature

/**
 * Показывает диалоги о результате проверки серийного номера/КИЗ поверх [fragment]; действия кнопок
 * получает [fragment] как родитель диалога.
 *
 * @param forceSkipValidationActionName действие кнопки "Продолжить" - добавить позицию, несмотря на предупреждение.
 * @param defaultActionName действие кнопки отмены, null - без действия.
 */
open class SerialNumberValidationInfoDialogDisplayer(
    protected val fragment: Fragment,
    private val forceSkipValidationActionName: String = "FORCE_ADD_MERCH",
    private val defaultActionName: String? = null
) {

    /** Товар уже продан или уже возвращён: можно продолжить. */
    fun showMerchAlreadySoldOrReturnedWarningDialog(warningMessage: String, isRefund: Boolean, additionalParams: Bundle?) =
        showWarning(
            fragment.getString(if (isRefund) R.string.cashboxescommon_serial_number_already_returned else R.string.cashboxescommon_serial_number_already_sold),
            warningMessage,
            additionalParams
        )

    /** Нет связи с облаком: можно продолжить без проверки. */
    fun showNetworkNotAvailableWarningDialog(message: String, additionalParams: Bundle?) =
        showWarning(fragment.getString(R.string.cashboxescommon_serial_number_network_error), message, additionalParams)

    /** Серийный номер не найден в продажах: можно продолжить. */
    fun showSerialNumberNotFoundDialog(warningMessage: String, additionalParams: Bundle?) =
        showWarning(fragment.getString(R.string.cashboxescommon_serial_number_not_found), warningMessage, additionalParams)

    /** Ошибка без действий. */
    fun showError(message: String) =
        show(AlertDialogFragment.Params(
            type = AlertDialogFragment.AlertDialogType.ERROR,
            message = message,
            buttons = listOf(AlertDialogFragment.ButtonParams(fragment.getString(ru.gardetra.sbis.common.R.string.dialog_button_ok), isAccent = true, dismissOnClick = true))
        ), null)

    /** Ошибка с кнопкой действия [action] и отменой. */
    fun showDefaultErrorDialog(action: String, message: String, additionalParams: Bundle?) =
        show(AlertDialogFragment.Params(
            type = AlertDialogFragment.AlertDialogType.ERROR,
            message = message,
            buttons = listOf(
                AlertDialogFragment.ButtonParams(fragment.getString(R.string.cashboxescommon_serial_number_remove_position),
                    isAccent = true, actionId = action, dismissOnClick = true),
                cancelButton()
            )
        ), additionalParams)

    /** Серийных номеров меньше, чем товара: можно продолжить действием [continueActionKey]. */
    fun showAlertDialogNotEnoughSerialNumbers(continueActionKey: String) =
        showContinueWarning(fragment.getString(R.string.cashboxescommon_serial_number_not_enough), continueActionKey)

    /** Серийных номеров больше, чем товара: можно продолжить действием [continueActionKey]. */
    fun showAlertDialogExtraSerialNumbers(continueActionKey: String) =
        showContinueWarning(fragment.getString(R.string.cashboxescommon_serial_number_extra), continueActionKey)

    /** Дробное количество товара [merchName] с учётом серийных номеров [accounting]. */
    fun showDecimalQuantityWithSerialNumberAccountingWarningDialog(
        merchName: String,
        accounting: SaleFeature.SerialNumbersAccounting,
        forceSkipValidationActionName: String
    ) = showContinueWarning(
        fragment.getString(
            if (accounting == SaleFeature.SerialNumbersAccounting.FULL) R.string.cashboxescommon_serial_number_decimal_quantity_full
            else R.string.cashboxescommon_serial_number_decimal_quantity_referential,
            merchName
        ),
        forceSkipValidationActionName
    )

    private fun showContinueWarning(message: String, continueActionKey: String) =
        show(AlertDialogFragment.Params(
            type = AlertDialogFragment.AlertDialogType.NEUTRAL,
            message = message,
            buttons = listOf(
                AlertDialogFragment.ButtonParams(fragment.getString(R.string.cashboxescommon_serial_number_continue),
                    isAccent = true, actionId = continueActionKey, dismissOnClick = true),
                cancelButton()
            )
        ), null)

    private fun showWarning(title: String, message: String, additionalParams: Bundle?) =
        show(AlertDialogFragment.Params(
            type = AlertDialogFragment.AlertDialogType.NEUTRAL,
            title = title,
            message = message,
            buttons = listOf(
                AlertDialogFragment.ButtonParams(fragment.getString(R.string.cashboxescommon_serial_number_continue),
                    isAccent = true, actionId = forceSkipValidationActionName, dismissOnClick = true),
                cancelButton()
            )
        ), additionalParams)

    protected fun cancelButton() =
        AlertDialogFragment.ButtonParams(fragment.getString(ru.gardetra.sbis.common.R.string.dialog_button_cancel), actionId = defaultActionName, dismissOnClick = true)

    /** Диалог с [params]; [additionalParams] уходят вместе с действием кнопки. */
    protected fun show(params: AlertDialogFragment.Params, additionalParams: Bundle?) {
        AlertDialogFragment.newInstance(params).apply {
            requireArguments().putParcelable("ADDITIONAL_PARAMS", additionalParams)
        }.show(fragment.childFragmentManager, AlertDialogFragment::class.java.name)
    }
}
