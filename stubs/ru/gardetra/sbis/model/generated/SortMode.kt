// Stand-in for the native core's sort mode binding (library sbis-app-controller): plain JVM.
package ru.gardetra.sbis.model.generated

/** Сортировка списка: по полю [field]; null - порядок ядра. */
data class SortMode(val field: String? = null, val ascending: Boolean = true)
