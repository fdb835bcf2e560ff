/*
 * Turns laid-out sections into adapter items. toPriceItem builds one tile from an item, using the
 * tile size and colours of the display. ItemsLaptop walks the sections in order and, for each,
 * puts an optional title before the tiles of its rows.
 */
package ru.gardetra.sbis.salesimple.ui.blocks.adapter.creator.items

import ru.gardetra.sbis.salesimple.model.DisplaySettings
import ru.gardetra.sbis.salesimple.model.SimplifiedNomenclature
import ru.gardetra.sbis.salesimple.ui.blocks.adapter.BlockItem
import ru.gardetra.sbis.salesimple.ui.blocks.adapter.creator.tempblock.TempBlock
import ru.gardetra.sbis.salesimple.ui.blocks.util.ColorBlock

/**
 * Плитка товара.
 */
internal fun SimplifiedNomenclature.toPriceItem(
    displaySettings: DisplaySettings,
    colorBlock: ColorBlock,
    actionOnClick: (BlockItem.PriceItem) -> Unit
) = BlockItem.PriceItem(
    id, name, price?.toPlainString().orEmpty(), displaySettings.sizeBlock.width, displaySettings.sizeBlock.height,
    colorBlock.textColor, colorBlock.priceColor, actionOnClick
)

/**
 * Плитки секций для планшета: название секции (если секции показываются) и строки её товаров.
 *
 * @param viewTypeQuantity число колонок таблицы.
 */
internal class ItemsLaptop(
    private val tempList: List<TempBlock>,
    private val displaySettings: DisplaySettings,
    private val viewTypeQuantity: Int,
    private val colorBlock: ColorBlock,
    private val actionOnClick: (BlockItem.PriceItem) -> Unit,
    private val actionGroupOnClick: (BlockItem.GroupItem) -> Unit
) {
    // Example: a section named "Drinks" with rows [3 items, 2 items], 3 columns and titles allowed
    // gives one GroupItem followed by 5 PriceItems; take keeps at most viewTypeQuantity items of
    // any longer row.
    fun createItems(): List<BlockItem> = tempList.flatMap { block ->
        val group = if (displaySettings.canShowSections && block.section.name.isNotEmpty()) {
            // A title is added only when titles are allowed and the section name is non-empty;
            // otherwise the section's tiles follow the previous section directly.
            listOf(BlockItem.GroupItem(block.section.id, block.section.name, actionGroupOnClick))
        } else {
            emptyList()
        }
        group + block.rows.flatMap { row ->
            row.take(viewTypeQuantity).map { it.toPriceItem(displaySettings, colorBlock, actionOnClick) }
        }
    }
}
