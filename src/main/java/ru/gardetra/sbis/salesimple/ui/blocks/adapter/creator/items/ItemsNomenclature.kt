/*
 * Builds the single-section view: every item of every row of every block becomes a price tile, in
 * order. No titles are added and rows are not trimmed to a column count.
 */
package ru.gardetra.sbis.salesimple.ui.blocks.adapter.creator.items

import ru.gardetra.sbis.salesimple.model.DisplaySettings
import ru.gardetra.sbis.salesimple.ui.blocks.adapter.BlockItem
import ru.gardetra.sbis.salesimple.ui.blocks.adapter.creator.tempblock.TempBlock
import ru.gardetra.sbis.salesimple.ui.blocks.util.ColorBlock

/**
 * Плитки товаров одной секции, без названий секций.
 */
internal class ItemsNomenclature(
    private val tempList: List<TempBlock>,
    private val displaySettings: DisplaySettings,
    private val colorBlock: ColorBlock,
    private val actionOnClick: (BlockItem.PriceItem) -> Unit,
    private val actionGroupOnClick: (BlockItem.GroupItem) -> Unit
) {
    /**
     * flatten drops the row grouping; the grid re-wraps the tiles by span count, so the row split
     * does not matter here.
     */
    fun createItems(): List<BlockItem> = tempList.flatMap { block ->
        block.rows.flatten().map { it.toPriceItem(displaySettings, colorBlock, actionOnClick) }
    }
}
