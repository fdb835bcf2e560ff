/*
 * Declares a hint contract: a default-value check, a String Observable, and teardown.
 */
package ru.gardetra.sbis.retail.devices_cards.contract.cards.printer

import io.reactivex.Observable

interface ProductionApplicableHint {
    fun isProductionHintDefaultValue(): Boolean
    fun initAndGetHintChangedSubscription(): Observable<String>
    fun destroyHintSubscription()
}
