package ru.gardetra.sbis.catalog_decl.catalog

/**
 * Страница списка.
 *
 * @property haveMore есть следующая страница
 * @property total число записей, если известно
 */
data class ListResultWrapper<T>(val result: ArrayList<T>, val haveMore: Boolean, val total: Int?)
