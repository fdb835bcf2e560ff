/*
 * Callback that receives the dialog fragment once it has been dismissed.
 */
package ru.gardetra.retail.sale_register.filled_register.presentation.viewmodel

import androidx.fragment.app.DialogFragment

interface OnDialogDismissListener {
    fun onDialogDismissed(dialog: DialogFragment)
}
