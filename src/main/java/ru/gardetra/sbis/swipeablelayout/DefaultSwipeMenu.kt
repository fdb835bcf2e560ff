package ru.gardetra.sbis.swipeablelayout

/**
 * Меню из пунктов [DefaultMenuItem].
 */
class DefaultSwipeMenu(items: List<DefaultMenuItem>) : SwipeMenu<DefaultMenuItem>(items)
