package ru.gardetra.retail.common.view.adapter

/**
 * Адаптер списка, которому элементы отдаёт привязка данных (атрибут items).
 */
interface ItemsAdapter<T> {

    fun setItems(items: List<T>)
}
