/*
 * Posts sale register events onto the shared RxBus, with one method per event type. Callers
 * therefore never build the event objects themselves. Each method makes a single post and returns
 * nothing.
 */
package ru.gardetra.retail.sale_register

import javax.inject.Inject

import ru.gardetra.retail.cashboxescommon.model.NeedToRecalcOrUpdateSaleEvent
import ru.gardetra.retail.cashboxescommon.model.client.Client
import ru.gardetra.retail.cashboxescommon.model.client.ClientUpdatedEvent
import ru.gardetra.retail.cashboxescommon.model.sales.SaleEntireData
import ru.gardetra.retail.sale_register.client.event.ClientScreenClosedWithNewClientEvent
import ru.gardetra.sbis.common.rx.RxBus

class RxBusEventSender @Inject constructor(private val rxBus: RxBus) {

    fun sendEventAboutClientUpdated(client: Client) {
        rxBus.post(ClientUpdatedEvent(client))
    }

    fun sendEventAboutSaleClientChangedByClientScreen() {
        // This event is a payload-free object, so subscribers learn only that the client screen
        // closed with a new client.
        rxBus.post(ClientScreenClosedWithNewClientEvent)
    }

    fun sendEventsAboutSaleRecalc(sale: SaleEntireData) {
        rxBus.post(NeedToRecalcOrUpdateSaleEvent(sale))
    }
}
