package ru.gardetra.sbis.swipeablelayout

/**
 * Меню, которое открывается сдвигом строки [SwipeableLayout].
 */
open class SwipeMenu<ITEM : DefaultMenuItem>(val items: List<ITEM>)
