/*
 * Holds the two receipt contacts for a form, starting from the given Contacts with null shown as
 * empty text, and on accept either reports bad input to the router or passes it a new Contacts.
 * Both values are trimmed and each is checked only when it is not empty.
 */
package ru.gardetra.retail.cashboxes.ui.send_receipt.viewmodel

import android.util.Patterns
import androidx.databinding.ObservableField
import javax.inject.Inject
import ru.gardetra.retail.cashboxes.ui.send_receipt.view.SendReceiptRouter
import ru.gardetra.retail.cashboxescommon.model.Contacts

/**
 * Контакты для электронного чека: почта или телефон. Заполненное поле должно быть корректным.
 */
internal class SendReceiptVM @Inject constructor(
    contacts: Contacts,
    private val router: SendReceiptRouter
) {
    val email = ObservableField(contacts.email.orEmpty())

    val phone = ObservableField(contacts.phone.orEmpty())

    fun onAcceptClick() {
        val email = email.get().orEmpty().trim()
        val phone = phone.get().orEmpty().trim()
        // && binds tighter than ||, so a blank field always passes. matches() needs the whole
        // trimmed text to fit, so a phone with inner spaces or dashes fails.
        if (email.isNotEmpty() && !Patterns.EMAIL_ADDRESS.matcher(email).matches() ||
            phone.isNotEmpty() && !PHONE.matches(phone)
        ) {
            router.onIncorrectContacts()
        } else {
            // Blank fields turn back into null, so two blank fields save Contacts(null, null).
            router.onSaveContacts(Contacts(email.ifEmpty { null }, phone.ifEmpty { null }))
        }
    }

    private companion object {
        /** Российский номер: +7 или 8 и десять цифр. */
        val PHONE = Regex("(\\+7|8)\\d{10}")
    }
}
