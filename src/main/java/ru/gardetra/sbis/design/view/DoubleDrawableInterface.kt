package ru.gardetra.sbis.design.view

/**
 * Вспомогательный интерфейс для [DoubleDrawable]
 *
 * @property isNeedDivider Необходимость отображения разделителя под вью
 * @property isLast Последнее ли значение
 */
interface DoubleDrawableInterface {
    /**
     * Both methods take the same item position, so one implementation answers the divider and
     * last-item questions for each item.
     */
    fun isNeedDivider(itemPosition: Int): Boolean

    fun isLast(itemPosition: Int): Boolean
}
