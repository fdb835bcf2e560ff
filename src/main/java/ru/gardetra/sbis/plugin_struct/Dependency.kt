/*
 * Records what a plugin needs from other plugins. Builder collects pairs of a feature class and a
 * setter. PluginSystem later finds each class in some plugin's api and calls the setter with a
 * provider.
 */
package ru.gardetra.sbis.plugin_struct

import ru.gardetra.sbis.plugin_struct.feature.FeatureProvider
import kotlin.reflect.KMutableProperty0

/**
 * Фичи, которые плагин требует от других плагинов, и куда передать их поставщиков.
 */
class Dependency private constructor(internal val requirements: List<Requirement<*>>) {

    internal class Requirement<T : Any>(val type: Class<T>, val setter: (FeatureProvider<T>) -> Unit)

    class Builder {
        private val requirements = mutableListOf<Requirement<*>>()

        fun <T : Any> require(type: Class<T>, setter: (FeatureProvider<T>) -> Unit): Builder = apply {
            requirements += Requirement(type, setter)
        }

        /**
         * The setter writes the provider into the given property, for example a lateinit
         * FeatureProvider field.
         */
        fun <T : Any> require(type: Class<T>, property: KMutableProperty0<FeatureProvider<T>>): Builder =
            require(type) { provider: FeatureProvider<T> -> property.set(provider) }

        /**
         * Copies the list, so later require calls on this builder don't change a Dependency that
         * is already built.
         */
        fun build() = Dependency(requirements.toList())
    }
}
