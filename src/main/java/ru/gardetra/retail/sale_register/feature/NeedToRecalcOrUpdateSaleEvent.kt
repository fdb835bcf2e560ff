package ru.gardetra.retail.sale_register.feature

import ru.gardetra.retail.cashboxescommon.events.navigator.contract.Event
import ru.gardetra.retail.sale_register.filled_register.data.SaleEntireData

/** Событие для пересчёта или обновления продажи. */
data class NeedToRecalcOrUpdateSaleEvent(val saleEntireData: SaleEntireData) : Event
