// Stand-in for the native core's binding of a table (sync) subscription handle (the core is not here).
package ru.gardetra.sbis.common.generated

/**
 * Подписка на изменения таблицы. После [disable] подписчик больше не вызывается:
 * источник проверяет [isEnabled] перед вызовом.
 */
class ITableSubscriptionHandler {

    @Volatile
    var isEnabled: Boolean = true
        private set

    fun disable() {
        isEnabled = false
    }

    override fun toString(): String = "ITableSubscriptionHandler{isEnabled=$isEnabled}"
}
