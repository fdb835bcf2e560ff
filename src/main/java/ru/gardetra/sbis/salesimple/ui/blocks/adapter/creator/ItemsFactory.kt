package ru.gardetra.sbis.salesimple.ui.blocks.adapter.creator

import ru.gardetra.sbis.salesimple.model.SimplifiedNomenclature
import ru.gardetra.sbis.salesimple.model.SimplifiedNomenclatureSection
import ru.gardetra.sbis.salesimple.ui.blocks.adapter.BlockItem

/**
 * Фабрика элементов таблицы плиток.
 */
internal interface ItemsFactory {

    /** Плитки секций и их товаров. */
    fun createItems(list: List<SimplifiedNomenclatureSection>): List<BlockItem>

    /** Плитки товаров одной секции. */
    fun createNomenclatureItems(list: List<SimplifiedNomenclature>): List<BlockItem>
}
