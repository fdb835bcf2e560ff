// Stand-in for the native core's binding of a shift data subscription (the core is not here).
package ru.gardetra.sbis.sale.mobile.generated

/** Подписка на обновление данных смен; после [disable] колбек больше не вызывается. */
class ShiftKkmSubscription internal constructor() {

    @Volatile
    internal var isEnabled: Boolean = true
        private set

    fun disable() {
        isEnabled = false
    }
}
