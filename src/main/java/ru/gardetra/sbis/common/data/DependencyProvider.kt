package ru.gardetra.sbis.common.data

/**
 * Отложенное получение зависимости, например фасада контроллера.
 * Объект создается при первом [get] и дальше переиспользуется.
 */
interface DependencyProvider<T> {

    fun get(): T

    companion object {

        @JvmStatic
        fun <T> create(creator: () -> T): DependencyProvider<T> = object : DependencyProvider<T> {
            private val instance by lazy(creator)

            override fun get(): T = instance
        }
    }
}
