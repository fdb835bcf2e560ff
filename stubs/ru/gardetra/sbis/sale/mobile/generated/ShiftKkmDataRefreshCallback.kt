// Stand-in for the native core's binding of the shift data refresh callback (the core is not here).
package ru.gardetra.sbis.sale.mobile.generated

/** Вызывается после каждого изменения данных смен и операций. */
interface ShiftKkmDataRefreshCallback {
    fun execute()
}
