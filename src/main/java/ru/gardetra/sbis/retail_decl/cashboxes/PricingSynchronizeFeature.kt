package ru.gardetra.sbis.retail_decl.cashboxes

/**
 * Фича синхронизации цен.
 */
interface PricingSynchronizeFeature {

    /** Запускает синхронизацию цен. */
    fun startPricingSynchronization()
}
