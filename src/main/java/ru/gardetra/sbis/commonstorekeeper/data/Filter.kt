package ru.gardetra.sbis.commonstorekeeper.data

/**
 * Фильтр списка: просмотр по разделам или поиск.
 */
interface Filter {

    val state: State

    enum class State {
        /** Просмотр раздела. */
        BROWSE,

        /** Поиск по всему списку. */
        SEARCH
    }
}
