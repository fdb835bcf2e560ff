package ru.gardetra.sbis.declaration.salesimple.providers

import io.reactivex.Observable

/**
 * Поставщик склада, с которого продаёт упрощённая продажа.
 */
interface SalesimpleWarehouseProvider {
    val warehouseIdObs: Observable<Long>
}
