package ru.gardetra.sbis.swipeablelayout

/**
 * Помнит, у каких строк списка открыто меню, по идентификатору строки [T]:
 * переиспользованная вью строки получает состояние той строки, к которой привязана.
 */
class SwipeableViewBinderHelper<T> {

    private val layouts = HashMap<T, SwipeableLayout>()
    private val openIds = HashSet<T>()

    /** Привязывает вью [layout] к строке [id]. */
    fun bind(layout: SwipeableLayout, id: T) {
        layouts.entries.removeAll { it.value === layout }
        layouts[id] = layout
        layout.setOpenStateListener(null)
        if (id in openIds) layout.open() else layout.close()
        layout.setOpenStateListener { isOpen -> if (isOpen) openIds.add(id) else openIds.remove(id) }
    }

    fun closeAllOpenMenus() {
        openIds.toList().forEach { layouts[it]?.close() }
        openIds.clear()
    }
}
