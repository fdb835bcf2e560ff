/*
 * Contract for handling close-shift dialog actions, dismissal and screen teardown.
 */
package ru.gardetra.retail.cashboxes.ui.host.contract

interface CloseShiftDelegate {
    fun closeInfoDialog()

    fun closeShift()

    fun onCleared()

    fun onContentAction(actionId: String)

}
