/*
 * Single shared implementation of the tiles factory: each call builds a new PriceBlocksFragment
 * whose arguments carry the given price list and warehouse ids.
 */
package ru.gardetra.sbis.salesimple

import androidx.fragment.app.Fragment
import ru.gardetra.sbis.retail_decl.salesimple.providers.SalesimpleTileDemonstratorFactory
import ru.gardetra.sbis.salesimple.ui.blocks.PriceBlocksFragment

/**
 * Показывает плитки прайс-листа.
 */
object SalesimpleTileDemonstratorFactoryImpl : SalesimpleTileDemonstratorFactory {
    override fun createTilesFragment(priceListId: Long, warehouseId: Long): Fragment =
        PriceBlocksFragment.newInstance(priceListId, warehouseId)
}
