package ru.gardetra.sbis.design.container

/**
 * Заголовок контейнера с кнопкой подтверждения.
 */
interface AcceptableHeader : HeaderContent {

    /**
     * Обработчик нажатия на кнопку подтверждения.
     */
    fun onAccept()
}
