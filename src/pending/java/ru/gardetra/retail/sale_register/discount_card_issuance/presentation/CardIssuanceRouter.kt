/*
 * Carries out navigation and UI side effects for the card issuance screen, all through the
 * injected CardIssuanceFragment. It opens and closes the client picker in a right-side panel,
 * shows a date picker and an error alert, pops the back stack and hides the keyboard. Panel
 * actions are skipped without notice when the fragment has no activity or that activity is not a
 * RightPanelManager. hideKeyboard does nothing while the fragment has no view.
 */
package ru.gardetra.retail.sale_register.discount_card_issuance.presentation

import android.view.View

import java.util.Date

import javax.inject.Inject

import ru.gardetra.retail.cashboxescommon.R
import ru.gardetra.retail.common.view.RightPanelManager
import ru.gardetra.retail.common.view.dialog.AlertDialogFragment
import ru.gardetra.sbis.common.util.ResourceProvider
import ru.gardetra.sbis.date_picker.DatePickerDialogFragment
import ru.gardetra.sbis.date_picker.DatePickerParams
import ru.gardetra.sbis.date_picker.Period
import ru.gardetra.sbis.date_picker.PickerType
import ru.gardetra.sbis.date_picker.currentDay
import ru.gardetra.sbis.date_picker.toCalendar
import ru.gardetra.sbis.design.utils.KeyboardUtils
import ru.gardetra.sbis.retail.client.feature.ClientsFeature

class CardIssuanceRouter @Inject constructor(
    private val fragment: CardIssuanceFragment,
    private val resourceProvider: ResourceProvider,
    private val clientsFeature: ClientsFeature
) {
    fun showClientList() {
        clientsFeature.clientListChooseFragment().apply {
            fragment.lifecycleActivity?.let { (it as? RightPanelManager)?.openRightPanel(this) }
        }
    }

    fun closeClientList() {
        fragment.lifecycleActivity?.let { (it as? RightPanelManager)?.closeRightPanel() }
    }

    fun showBirthDatePicker(date: Date?) {
        // A null date gives a null calendar, so the period becomes Period(null, null); otherwise
        // both ends of the period are the same calendar, while the selected date is always today.
        val calendar = date?.toCalendar()
        DatePickerDialogFragment.newInstance(
            DatePickerParams(
                selectedDate = currentDay,
                pickerType = PickerType.DATE,
                period = Period(calendar, calendar),
            )
        )
            .show(fragment.parentFragmentManager, null)
    }

    /**
     * Pops the top entry of the parent fragment manager's back stack; with an empty stack nothing
     * is popped.
     */
    fun close() {
        fragment.parentFragmentManager.popBackStack()
    }

    /**
     * The alert uses the error type, a localized error title, the given message as its text, and a
     * single OK button that dismisses it; the class simple name serves as the fragment tag.
     */
    fun showError(message: String) {
        AlertDialogFragment.newInstance(
            AlertDialogFragment.Params(
                AlertDialogFragment.AlertDialogType.ERROR,
                resourceProvider.getString(R.string.cashboxescommon_error),
                listOf(
                    AlertDialogFragment.ButtonParams(
                        resourceProvider.getString(ru.gardetra.sbis.design.retail.R.string.retail_button_ok),
                        true,
                        dismissOnClick = true
                    )
                ),
                message
            )
        ).show(fragment.parentFragmentManager, AlertDialogFragment::class.java.simpleName)
    }

    /**
     * Needs the fragment's root view as the anchor for hiding the keyboard, so the call is skipped
     * before the view exists or after it is destroyed.
     */
    fun hideKeyboard() {
        fragment.view?.let {
            KeyboardUtils.hideKeyboard(it)
        }
    }
}
