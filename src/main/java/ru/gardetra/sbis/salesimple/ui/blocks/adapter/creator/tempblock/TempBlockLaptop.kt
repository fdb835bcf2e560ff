/*
 * Splits each section's items into rows of as many items as the table has columns, keeping the
 * section with its rows for the item builders.
 */
package ru.gardetra.sbis.salesimple.ui.blocks.adapter.creator.tempblock

import ru.gardetra.sbis.salesimple.model.SimplifiedNomenclature
import ru.gardetra.sbis.salesimple.model.SimplifiedNomenclatureSection
import ru.gardetra.sbis.salesimple.ui.blocks.util.BlockTableCalculator

/**
 * Секция, разложенная по строкам таблицы.
 */
internal class TempBlock(val section: SimplifiedNomenclatureSection, val rows: List<List<SimplifiedNomenclature>>)

/**
 * Раскладывает товары секций по строкам в [BlockTableCalculator.columnCount] колонок.
 */
internal class TempBlockLaptop(private val blockTableCalculator: BlockTableCalculator) {
    /**
     * Example: 7 items with 3 columns give rows of 3, 3 and 1. chunked requires a positive size,
     * so a column count of 0 throws IllegalArgumentException.
     */
    fun createTempList(list: List<SimplifiedNomenclatureSection>): List<TempBlock> =
        list.map { TempBlock(it, it.nomenclatures.chunked(blockTableCalculator.columnCount)) }
}
