// Stand-in for the native core's binding of an event subscription (the core is not here).
package ru.gardetra.sbis.platform.generated

/**
 * Подписка на событие. Пока она выключена ([disable]), источник не вызывает подписчика;
 * [enable] включает её снова. Источник проверяет [isEnabled] перед каждым вызовом.
 */
open class Subscription {

    @Volatile
    var isEnabled: Boolean = true
        private set

    fun enable() {
        isEnabled = true
    }

    fun disable() {
        isEnabled = false
    }

    override fun toString(): String = "Subscription{isEnabled=$isEnabled}"
}
