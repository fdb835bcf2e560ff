/*
 * Forwards validation outcomes to the injected SendReceiptDialogFragment, so callers never touch
 * the fragment directly.
 */
package ru.gardetra.retail.cashboxes.ui.send_receipt.view

import javax.inject.Inject

import ru.gardetra.retail.cashboxescommon.model.Contacts

internal class SendReceiptRouter @Inject constructor(
    private val sendReceiptDialogFragment: SendReceiptDialogFragment
) {

    fun onIncorrectContacts() = sendReceiptDialogFragment.onIncorrectContacts()

    fun onSaveContacts(contacts: Contacts) = sendReceiptDialogFragment.onSaveContacts(contacts)
}
