/*
 * Adapts a Presto printer card to ProductionAreaCard by relaying its production-area hint as an Rx
 * stream. The subject starts with the card's current hint, and one lazily built callback feeds it
 * each later change. Each call to getProductionAreasHintObservable replaces the native
 * subscription. destroyHintSubscription drops that subscription, after which the subject keeps its
 * last value but stops updating.
 */
package ru.gardetra.retail.presto_feature.wrapper

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import java.util.UUID
import ru.gardetra.sbis.declaration.production.production_area.ProductionAreaCard
import ru.gardetra.sbis.platform.generated.Subscription
import ru.gardetra.sbis.presto.g.PrestoDevicesPrinter
import ru.gardetra.sbis.presto.g.ProductionsHintChangedPrestoDevicesPrinterCallback

class PrinterCardWrapper(override val deviceUUID: UUID, private val printerCard: PrestoDevicesPrinter) :
    ProductionAreaCard {

    internal val productionAreasHintSubject = BehaviorSubject.createDefault<String>(printerCard.productionsHint)
    private val productionAreasHintCallBack by lazy {
        object : ProductionsHintChangedPrestoDevicesPrinterCallback() {
            override fun onEvent(value: String) {
                productionAreasHintSubject.onNext(value)
            }
        }
    }
    private var productionAreasHintSubscription: Subscription? = null

    override fun getProductionAreasHintObservable(): Observable<String> {
        // Disabling the previous subscription first keeps repeated calls from leaving an earlier
        // native subscription active alongside the new one.
        productionAreasHintSubscription?.disable()
        productionAreasHintSubscription = printerCard
            .productionsHintChanged()
            .subscribe(productionAreasHintCallBack)
        return productionAreasHintSubject
    }

    override fun destroyHintSubscription() {
        productionAreasHintSubscription?.disable()
        productionAreasHintSubscription = null
    }

}
