// Stand-in for the native core's binding of the cash shift status (the core is not here).
package ru.gardetra.sbis.sale.mobile.generated

/** Состояние кассовой смены. */
enum class ShiftStatus {
    OPENED,
    CLOSED
}
