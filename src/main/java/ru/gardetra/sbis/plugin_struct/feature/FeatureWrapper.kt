package ru.gardetra.sbis.plugin_struct.feature

/**
 * Фича [type], которую плагин отдает в своем api; [provider] вызывается при каждом запросе фичи.
 */
class FeatureWrapper<T : Any>(val type: Class<T>, private val provider: () -> T) {
    fun get(): T = provider()
}
