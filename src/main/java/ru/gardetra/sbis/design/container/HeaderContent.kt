package ru.gardetra.sbis.design.container

/**
 * Контент заголовка контейнера. Поведение заголовка задают интерфейсы-наследники, например [ClosableHeader].
 */
interface HeaderContent
