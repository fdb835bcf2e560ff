package ru.gardetra.sbis.plugin_struct.feature

/**
 * Поставщик фичи, которую плагин требует от других плагинов.
 * Фича запрашивается только при вызове [get], поэтому ее можно брать не раньше initialize().
 */
fun interface FeatureProvider<T : Any> {
    fun get(): T
}
