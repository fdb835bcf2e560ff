/*
 * Supplies Dagger with the Contacts that the send-receipt dialog was created with.
 */
package ru.gardetra.retail.cashboxes.ui.send_receipt.di

import dagger.Module
import dagger.Provides

import ru.gardetra.retail.cashboxes.ui.send_receipt.view.SendReceiptDialogFragment
import ru.gardetra.retail.cashboxes.ui.send_receipt.view.SendReceiptDialogFragment.Companion.SEND_RECEIPT_CONTACTS
import ru.gardetra.retail.cashboxescommon.model.Contacts

/**
 * Модуль для получения значений отправки чека.
 */
@Module
internal class SendReceiptModule {

    /**
     * Reads the value stored by newInstance. The !! throws if the argument is absent.
     */
    @Provides
    internal fun provideSendReceiptContacts(fragment: SendReceiptDialogFragment): Contacts =
        fragment.requireArguments().getParcelable(SEND_RECEIPT_CONTACTS)!!
}
