package ru.gardetra.retail.common

import androidx.fragment.app.Fragment
import ru.gardetra.retail.common.view.dialog.AlertDialogFragment

/**
 * Показывает [AlertDialogFragment] поверх [fragment]; действия кнопок получает [fragment].
 */
class DialogShowerHelper(private val fragment: Fragment) {

    fun showDialog(
        title: String?,
        description: String?,
        buttons: List<AlertDialogFragment.ButtonParams>,
        type: AlertDialogFragment.AlertDialogType,
        tag: String?
    ) {
        AlertDialogFragment.newInstance(AlertDialogFragment.Params(type, title, buttons, description))
            .show(fragment.childFragmentManager, tag)
    }
}
