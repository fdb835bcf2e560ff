package ru.gardetra.sbis.retail.settingscommon.feature.workplaces.ui

import androidx.fragment.app.Fragment
import ru.gardetra.retail.common.view.dialog.AlertDialogFragment
import ru.gardetra.retail.common.view.dialog.AlertDialogFragment.ButtonParams

/**
 * Показывает диалог с двумя кнопками поверх фрагмента; кнопки закрывают диалог, а их действия
 * получает сам фрагмент (он должен быть ContentActionHandler). Кнопка без текста не показывается.
 */
fun Fragment.showAlert(
    alertTitle: String,
    alertMessage: String,
    isCancelable: Boolean,
    leftButtonText: String?,
    leftButtonAction: String?,
    rightButtonText: String?,
    rightButtonAction: String?,
    alertDialogType: AlertDialogFragment.AlertDialogType
) {
    val buttons = listOfNotNull(
        leftButtonText?.let { ButtonParams(it, actionId = leftButtonAction, dismissOnClick = true) },
        rightButtonText?.let { ButtonParams(it, isAccent = true, actionId = rightButtonAction, dismissOnClick = true) }
    )
    AlertDialogFragment.newInstance(AlertDialogFragment.Params(alertDialogType, alertTitle, buttons, alertMessage))
        .also { it.isCancelable = isCancelable }
        .show(childFragmentManager, null)
}
