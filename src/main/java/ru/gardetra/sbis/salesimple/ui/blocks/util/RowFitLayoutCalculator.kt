package ru.gardetra.sbis.salesimple.ui.blocks.util

import ru.gardetra.sbis.salesimple.ui.blocks.adapter.BlockItem

/**
 * Сколько колонок занимает плитка: название секции - всю строку, товар - одну колонку.
 */
internal class RowFitLayoutCalculator(private val columnCount: Int) {
    fun spanSize(item: BlockItem): Int = if (item is BlockItem.GroupItem) columnCount else 1
}
