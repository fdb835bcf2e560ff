package ru.gardetra.sbis.common.data.model.base

/**
 * Элемент списка: данные [data] и тип отображения [type] (viewType адаптера).
 */
open class BaseItem<T>(viewType: Int, val data: T) {

    val type: Int = viewType
}
