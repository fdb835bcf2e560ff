package ru.gardetra.retail.cashboxescommon.model

import ru.gardetra.retail.cashboxescommon.events.navigator.contract.Event
import ru.gardetra.retail.cashboxescommon.model.sales.SaleEntireData

/** Событие для пересчёта или обновления продажи. */
internal data class NeedToRecalcOrUpdateSaleEvent(val saleEntireData: SaleEntireData) : Event
