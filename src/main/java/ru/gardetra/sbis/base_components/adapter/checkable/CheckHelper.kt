package ru.gardetra.sbis.base_components.adapter.checkable

/**
 * Отмеченные элементы списка. Адаптер, к которому присоединен помощник, перерисовывается при
 * каждом изменении отметок.
 */
class CheckHelper<T> {

    /** Адаптер, который показывает отметки помощника. */
    interface CheckableAdapter<T> {

        var checkHelper: CheckHelper<T>?

        fun notifyDataSetChanged()
    }

    private val checked = mutableSetOf<T>()
    private var adapter: CheckableAdapter<T>? = null

    fun attachToAdapter(adapter: CheckableAdapter<T>) {
        this.adapter = adapter
        adapter.checkHelper = this
    }

    fun isChecked(item: T): Boolean = item in checked

    /** Переключает отметку [item]. */
    fun toggle(item: T) {
        if (!checked.remove(item)) checked.add(item)
        adapter?.notifyDataSetChanged()
    }

    fun clear() {
        checked.clear()
        adapter?.notifyDataSetChanged()
    }
}
