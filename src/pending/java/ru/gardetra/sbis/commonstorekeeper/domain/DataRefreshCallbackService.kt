/*
 * Merges data refresh events from several DataService instances into one shared stream, keyed by
 * each service's class name. Each observe call registers one controller callback per key and
 * counts repeated observations of that key. The stream it returns keeps only events from its own
 * services. Disposing that stream lowers the counts, and the callback is disabled once the last
 * observer of a key leaves.
 */
package ru.gardetra.sbis.commonstorekeeper.domain

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import ru.gardetra.sbis.declaration.catalog.DataRefreshCallback
import ru.gardetra.sbis.declaration.catalog.DataService
import ru.gardetra.sbis.declaration.catalog.Subscription

/**
 * Сервис для подписки на данные по обновлению в контроллере. Используется для уведомлений об изменениях в данных.
 */
object DataRefreshCallbackService {

    /**
     * The subject is hot, so events emitted while no one is subscribed are dropped.
     */
    private val eventSubject: PublishSubject<DataRefreshEvent> = PublishSubject.create()
    /**
     * Maps a service class name to a pair of its observer count and its controller subscription.
     */
    private val subscriptionsMap = hashMapOf<String, Pair<Int, Subscription>>()

    /**
     * Подписаться на обновление данных по сервисам.
     * Метод добавляет подписку на уведомления по DataService.
     *
     * @param dataServices - сервис с данными для подписки на изменения
     * @return поток с событиями обновления.
     */
    fun observe(vararg dataServices: DataService<*, *>): Observable<DataRefreshEvent> {
        for (dataService in dataServices) {
            // The key is the class name, so two instances of the same service class share one
            // registration.
            val key: String = dataService::class.java.canonicalName!!
            if (!subscriptionsMap.containsKey(key)) {
                val subscription: Subscription = dataService.setDataRefreshCallback { event ->
                    eventSubject.onNext(DataRefreshEvent(key, event))
                }
                // The first observer of a key creates the controller callback with a count of 1.
                subscriptionsMap[key] = 1 to subscription
            } else {
                val (count, subscription) = subscriptionsMap[key]!!
                subscriptionsMap[key] = count + 1 to subscription
            }
        }
        // All observers share one subject, and each returned stream filters the events by the keys
        // of its own services.
        return eventSubject
            .filter { event -> dataServices.any { it::class.java.canonicalName == event.dataServiceKey } }
            .doOnDispose {
                // Disposal releases exactly the counts taken in this call, so a service passed
                // twice is released twice.
                unsubscribe(*dataServices)
            }
    }

    /**
     * Tags each controller event with its service key and pushes it into the shared subject, the
     * same way the lambda in observe does.
     */
    private class CommonDataRefreshCallback(private val key: String) : DataRefreshCallback {
        override fun execute(events: HashMap<String, String>) {
            eventSubject.onNext(DataRefreshEvent(key, events))
        }
    }

    private fun unsubscribe(vararg dataServices: DataService<*, *>) {
        for (dataService in dataServices) {
            val key: String = dataService::class.java.canonicalName!!
            subscriptionsMap[key]?.let {
                val (count, subscription) = it
                // The last observer disables the controller subscription and removes the key, so
                // the next observe registers a new one; keys that are not in the map are ignored.
                if (count == 1) {
                    subscription.disable()
                    subscriptionsMap.remove(key)
                } else {
                    subscriptionsMap[key] = count - 1 to subscription
                }
            }
        }
    }
}
