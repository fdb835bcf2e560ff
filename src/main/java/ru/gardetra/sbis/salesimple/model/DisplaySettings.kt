package ru.gardetra.sbis.salesimple.model

import ru.gardetra.sbis.salesimple.ui.blocks.util.SizeBlock

/**
 * Настройки текущего дисплея для плиток.
 *
 * @property sizeBlock размер плитки.
 * @property canShowSections показывать ли названия секций.
 */
internal data class DisplaySettings(val sizeBlock: SizeBlock, val canShowSections: Boolean)
