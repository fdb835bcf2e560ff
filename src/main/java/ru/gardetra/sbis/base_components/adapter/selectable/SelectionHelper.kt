package ru.gardetra.sbis.base_components.adapter.selectable

/**
 * Выбранный элемент списка (не больше одного). Адаптер, к которому присоединен помощник,
 * перерисовывается при смене выбора.
 */
class SelectionHelper<T> {

    /** Адаптер, который показывает выбор помощника. */
    interface SelectableAdapter<T> {

        var selectionHelper: SelectionHelper<T>?

        fun notifyDataSetChanged()
    }

    private var adapter: SelectableAdapter<T>? = null

    /** Выбранный элемент или null. */
    var selected: T? = null
        private set

    fun attachAdapter(adapter: SelectableAdapter<T>) {
        this.adapter = adapter
        adapter.selectionHelper = this
    }

    fun select(item: T?) {
        selected = item
        adapter?.notifyDataSetChanged()
    }
}
