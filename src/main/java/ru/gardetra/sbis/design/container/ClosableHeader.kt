package ru.gardetra.sbis.design.container

/**
 * Интерфейс контента для заголовка контейнера, представляющий поведение заголовка контейнера,
 * совмещающее добавление заголовка и кнопки для его закрытия.
 * Используется вместе с [AcceptableHeader] и [TitleHeaderContent] или [TabbedHeaderContent]
 */
interface ClosableHeader : HeaderContent {

    /**
     * Обработчик нажатия на кнопку закрытия контейнера.
     */
    fun onClose()
}
