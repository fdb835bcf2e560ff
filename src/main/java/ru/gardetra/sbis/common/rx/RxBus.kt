package ru.gardetra.sbis.common.rx

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Шина событий между модулями. Событие получают только те, кто подписан в момент [post].
 */
@Singleton
class RxBus @Inject constructor() {

    private val bus = PublishSubject.create<Any>().toSerialized()

    /**
     * Отправить событие всем подписчикам.
     */
    fun post(event: Any) {
        bus.onNext(event)
    }

    /**
     * Подписка на события, которые являются экземплярами одного из [eventClasses].
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> subscribe(vararg eventClasses: Class<out T>): Observable<T> =
        bus.filter { event -> eventClasses.any { it.isInstance(event) } }
            .map { it as T }
}
