package ru.gardetra.sbis.salesimple.ui.blocks.pricelist

import ru.gardetra.sbis.salesimple.ui.blocks.adapter.BlockItem
import ru.gardetra.sbis.salesimple.ui.blocks.util.RowFitLayoutCalculator

/**
 * Класс, содержащий список блоков прайс-листа, а также информацию о том, надо ли отображать секции с названием блоков.
 *
 * @param priceBlockItems список блоков прайс-листа.
 * @param columnCount количество колонок.
 * @param canShowSections надо ли отображать названия нод в разметке.
 * @param rowFitLayoutCalculator определяет как различные блоки должны размещаться в строках
 */
internal data class PriceBlockItems(
    val priceBlockItems: List<BlockItem>,
    val columnCount: Int,
    val canShowSections: Boolean,
    val rowFitLayoutCalculator: RowFitLayoutCalculator
)
