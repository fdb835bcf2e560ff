package ru.gardetra.retail.cashboxescommon.interactor

import javax.inject.Inject
import ru.gardetra.devices.settings.generated.SalesPointFacade
import ru.gardetra.devices.settings.generated.WorkplaceFacade

/** Текущий активный склад для разбора кодов маркировки. */
class CashboxescommonWarehouseProvider @Inject constructor() {

    /** Склад точки продаж текущего рабочего места; null - рабочее место или его точка продаж не выбраны. */
    val warehouseId: Long?
        get() = WorkplaceFacade.instance().current()?.salesPoint?.let { SalesPointFacade.instance().read(it) }?.warehouseId
}
