/*
 * Builds an alert dialog with two date fields and checks the entry on every OK press. The OK
 * listener is set on the button after show(), because the button exists only then. A listener set
 * this way replaces the default one, so the dialog stays open while the validator rejects the
 * dates. Only a valid result is passed on, and only then does the dialog close.
 */
package ru.gardetra.retail.cashboxes.ui.shift_filter.utils

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import ru.gardetra.retail.cashboxescommon.model.FilterPeriod
import ru.gardetra.retail.cashboxescommon.model.ResultData
import ru.gardetra.retail.cashboxescommon.model.ResultError
import ru.gardetra.sbis.date_picker.Period

/**
 * Диалог ввода периода датами "дд.мм.гг"; неверная дата отмечается у своего поля,
 * верный период уходит в [onPeriod].
 */
fun showPeriodDialog(context: Context, dateValidator: DateValidator, onPeriod: (Period) -> Unit) {
    // Each field gets its own generated id, so the errorViewId the validator returns can be found
    // again inside fields.
    val dateFrom = EditText(context).apply { id = View.generateViewId(); hint = "01.01.24" }
    val dateTo = EditText(context).apply { id = View.generateViewId(); hint = "31.01.24" }
    val fields = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        addView(dateFrom)
        addView(dateTo)
    }
    val dialog = AlertDialog.Builder(context)
        .setTitle(FilterPeriod.CustomPeriod().titleRes())
        .setView(fields)
        .setPositiveButton(android.R.string.ok, null)
        .setNegativeButton(android.R.string.cancel, null)
        .show()
    dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
        // The views are passed along with the text so the error can name the field that failed.
        val result = dateValidator.parseAndValidatePeriodFromText(
            dateFrom.text.toString(),
            dateTo.text.toString(),
            viewFrom = dateFrom,
            viewTo = dateTo
        )
        when (result) {
            is ResultData -> {
                // The callback runs before dismiss, and it runs only on success.
                onPeriod(result.data!!)
                dialog.dismiss()
            }
            is ResultError -> fields.findViewById<EditText>(result.errorViewId)?.error = context.getString(result.messageIdRes)
        }
    }
}
