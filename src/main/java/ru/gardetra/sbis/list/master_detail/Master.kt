package ru.gardetra.sbis.list.master_detail

/**
 * Интерфейс мастер-фрагмента мастер-деталь пары
 */
interface Master {

    /**
     * Очищает сохраненное выделение
     */
    fun cleanSelection()

    /**
     * Подсвечивает выбранные элементы
     */
    fun shouldHighlightSelectedItems()
}
