// Stand-in for the native core's binding of collection change kinds (the core is not here).
package ru.gardetra.sbis.common.generated

/**
 * Вид изменения коллекции.
 */
enum class CollectionChangedAction {
    ADD,
    REMOVE,
    REPLACE,
    MOVE,
    RESET
}
