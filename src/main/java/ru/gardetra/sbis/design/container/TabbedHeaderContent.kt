package ru.gardetra.sbis.design.container

/**
 * Заголовок контейнера с вкладками.
 */
interface TabbedHeaderContent : HeaderContent {

    /** Названия вкладок. */
    val tabs: List<CharSequence>

    /** Позиция выбранной вкладки. */
    val selectedTab: Int

    /**
     * Обработчик выбора вкладки с позицией [position].
     */
    fun onTabSelect(position: Int)
}
