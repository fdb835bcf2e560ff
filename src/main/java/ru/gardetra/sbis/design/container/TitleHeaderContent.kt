package ru.gardetra.sbis.design.container

/**
 * Заголовок контейнера с текстом.
 */
interface TitleHeaderContent : HeaderContent {

    /**
     * Текст заголовка.
     */
    fun title(): CharSequence
}
