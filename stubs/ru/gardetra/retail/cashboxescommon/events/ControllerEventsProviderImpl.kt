// Stand-in for the native sale controller's event channel: the controller here runs in memory and
// reports no progress messages or asynchronous errors, so the streams only ever carry what is
// posted to them while subscriptions are enabled.
package ru.gardetra.retail.cashboxescommon.events

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class ControllerEventsProviderImpl : ControllerEventsProvider {

    private val events = PublishSubject.create<SaleMobileEvent>()
    private val errors = PublishSubject.create<SaleMobileErrorEvent>()
    private val saleCarried = PublishSubject.create<SaleMobileSaleCarriedEvent>()

    @Volatile
    private var enabled = false

    override val salemobileEventObservable: Observable<SaleMobileEvent> = events.filter { enabled }

    override val salemobileErrorEventObservable: Observable<SaleMobileErrorEvent> = errors.filter { enabled }
    override val salemobileSaleCarriedEventObservable: Observable<SaleMobileSaleCarriedEvent> = saleCarried.filter { enabled }

    override fun enableSaleMobileEventSubscriptions() {
        enabled = true
    }

    override fun disableSaleMobileEventSubscriptions() {
        enabled = false
    }
}
