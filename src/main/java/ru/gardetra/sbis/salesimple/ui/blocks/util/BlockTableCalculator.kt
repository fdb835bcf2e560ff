/*
 * Reads the column count, row count and tile size from the calculation once, at construction, and
 * keeps them as fixed values.
 */
package ru.gardetra.sbis.salesimple.ui.blocks.util

/**
 * Размеры таблицы плиток, вычисленные [CalculateBlocks].
 */
internal class BlockTableCalculator(calculate: CalculateBlocks.Calculate) {
    val columnCount: Int = calculate.calculateCountCellOnScreen()
    val rowCount: Int = calculate.countRawOnScreen()
    val sizeBlock: SizeBlock = calculate.sizeBlock()
}
