package ru.gardetra.sbis.retail_decl.salesimple.providers

import androidx.fragment.app.Fragment
import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Фабрика демонстрации плиток упрощенной продажи.
 */
interface SalesimpleTileDemonstratorFactory : Feature {

    /** Плитки прайс-листа [priceListId] для склада [warehouseId]. */
    fun createTilesFragment(priceListId: Long, warehouseId: Long): Fragment
}
