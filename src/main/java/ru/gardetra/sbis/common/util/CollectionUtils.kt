package ru.gardetra.sbis.common.util

/**
 * Список как [ArrayList]: тот же объект, если он уже ArrayList, иначе копия.
 */
fun <T> List<T>.asArrayList(): ArrayList<T> = this as? ArrayList<T> ?: ArrayList(this)
