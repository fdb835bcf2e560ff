package ru.gardetra.presto.wrapper.common.extensions

// Изменения наблюдаемых коллекций ядра над неизменяемыми списками: каждая функция отдает новый список.

fun <T> List<T>.plusItem(index: Int, item: T): List<T> = toMutableList().apply { add(index, item) }

fun <T> List<T>.removeItem(index: Int): List<T> = toMutableList().apply { removeAt(index) }

fun <T> List<T>.replaceItem(index: Int, item: T): List<T> = toMutableList().apply { set(index, item) }

/** Переносит элемент с позиции [from] на позицию [to]. */
fun <T> List<T>.moveItems(from: Int, to: Int): List<T> = toMutableList().apply { add(to, removeAt(from)) }
