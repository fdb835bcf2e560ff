// Stand-in for the licence server (not here): it refuses every request, so no licence and no debt period are granted.
package ru.gardetra.sbis.licensing

/**
 * Сервер лицензий.
 */
object LicenseServer {

    /** Срок окончания отсрочки оплаты лицензии или null, если отсрочка не выдана. Здесь сервер всегда отказывает. */
    fun debtPeriodTimeToExpire(): String? = null
}
