/*
 * Derives paddings, font sizes and a visible line count from a block's pixel width and height when
 * the block is constructed.
 */
package ru.gardetra.sbis.salesimple.ui.blocks.util

internal data class SizeBlock(val width: Int, val height: Int) {
    val paddingTop: Float
    val paddingLeft: Float
    val fontSize: Float
    val priceFontSize: Float
    val lineCount: Int

    init {
        // Размер шрифта растёт с площадью блока, отступы - 5% от сторон
        val area = width * height * 0.8
        val padding = height * 0.05
        val baseSize = Math.pow(area, 1.0 / 3.0)
        // For example, 200×100 gives area 16000, base size about 25.2 and text size about 25.4;
        // with 5 px padding, floor(90 / 25.4) gives 3 lines.
        val textSize = Math.pow(baseSize / 24, 0.2) * baseSize
        paddingTop = padding.toFloat()
        paddingLeft = (width * 0.05).toFloat()
        fontSize = textSize.toFloat()
        priceFontSize = baseSize.toFloat()
        lineCount = Math.floor((height - 2 * padding) / textSize).toInt()
    }

    private fun percentFillText(text: String): Float {
        return (width * height).toFloat() / fontSize / text.length
    }

    fun isCenterGravity(text: String): Boolean = false
}
