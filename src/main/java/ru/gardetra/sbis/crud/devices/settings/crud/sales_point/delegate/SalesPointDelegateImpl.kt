/*
 * Finds the current workplace's sales point by reading the workplace, listing its company's points
 * and taking the first one that is not a folder. The public stream runs that read once and then
 * relays values pushed into a shared subject, which is fed only while a facade refresh
 * subscription exists, each event triggering the same read again.
 */
package ru.gardetra.sbis.crud.devices.settings.crud.sales_point.delegate

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import ru.gardetra.devices.settings.generated.DataRefreshedSalesPointFacadeCallback
import ru.gardetra.devices.settings.generated.SalesPointFacade
import ru.gardetra.devices.settings.generated.SalesPointFilter
import ru.gardetra.devices.settings.generated.WorkplaceFacade
import ru.gardetra.sbis.crud.devices.settings.model.SalesPoint
import ru.gardetra.sbis.crud.devices.settings.model.toAndroidType
import ru.gardetra.sbis.platform.generated.Subscription
import timber.log.Timber

/**
 * Точка продаж текущего рабочего места: первая точка (не папка) его организации.
 */
class SalesPointDelegateImpl @Inject constructor() : SalesPointDelegate {

    /**
     * Serialized because reads started by separate events may call onNext from different io
     * threads at once; as a PublishSubject it drops values nobody is subscribed for.
     */
    private val updates = PublishSubject.create<SalesPoint>().toSerialized()

    @Volatile
    private var subscription: Subscription? = null

    /**
     * Cold: runs on each subscription and throws if there is no workplace or the list has no
     * non-folder entry.
     */
    private val readCurrent = Observable.fromCallable {
        val workplace = WorkplaceFacade.instance().current() ?: throw IllegalStateException("Нет текущего рабочего места")
        SalesPointFacade.instance().list(SalesPointFilter().apply { byCompany = workplace.company }).result
            .first { !it.isFolder }
            .toAndroidType()
    }

    /**
     * concatWith subscribes to updates only after the first read completes, and an error in that
     * read ends the stream before any update.
     */
    override fun getCurrentSalesPointFromCloud(): Observable<SalesPoint> =
        readCurrent.subscribeOn(Schedulers.io()).concatWith(updates)

    override fun subscribeOnSalesPointUpdatedEvent(disposables: CompositeDisposable) {
        // Disables any earlier facade subscription so repeated calls keep a single active one.
        disableSubscription()
        val newSubscription = SalesPointFacade.instance().subscribeDataRefreshedEvent(object : DataRefreshedSalesPointFacadeCallback() {
            override fun onEvent(eventParams: HashMap<String, String>) {
                // Failures are logged rather than sent to the subject, so the update stream itself
                // never errors.
                readCurrent.subscribeOn(Schedulers.io()).subscribe({ updates.onNext(it) }, { Timber.e(it) })
            }
        })
        subscription = newSubscription
        // Captures this exact subscription, so disposing the container disables it even after the
        // field points to a newer one.
        disposables.add(Disposables.fromAction { newSubscription.disable() })
    }

    override fun disableSubscription() {
        subscription?.disable()
        subscription = null
    }
}
