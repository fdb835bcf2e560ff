/*
 * Binding adapter for the layout attribute client, which sets a CardViewButton's text from a
 * Client.
 */
package ru.gardetra.retail.cashboxes.ui

import androidx.databinding.BindingAdapter
import ru.gardetra.retail.cashboxescommon.R
import ru.gardetra.retail.cashboxescommon.model.client.Client
import ru.gardetra.retail.sale_register.formShortName
import ru.gardetra.sbis.design.retail_views.card_button.CardViewButton

/** Кнопка клиента: краткое имя клиента или "Клиент". */
@BindingAdapter("client")
fun setClient(button: CardViewButton, client: Client?) {
    // A null client and a client with a null name both fall back to the common client-button
    // string.
    button.setText(client?.name?.let(::formShortName) ?: button.context.getString(R.string.cashboxescommon_client_button_text))
}
