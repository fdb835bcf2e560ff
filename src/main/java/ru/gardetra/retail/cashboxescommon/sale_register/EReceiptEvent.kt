/*
 * Event carrying an EReceiptInfo value, so it can be passed wherever an Event is expected.
 */
package ru.gardetra.retail.cashboxescommon.sale_register

import ru.gardetra.retail.cashboxescommon.events.navigator.contract.Event
import ru.gardetra.retail.cashboxescommon.model.EReceiptInfo

data class EReceiptEvent(val eReceiptInfo: EReceiptInfo) : Event
