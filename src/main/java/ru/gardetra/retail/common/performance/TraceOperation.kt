package ru.gardetra.retail.common.performance

import io.reactivex.Completable
import io.reactivex.Observable
import timber.log.Timber

/**
 * Пишет в лог начало и конец операции [name] объекта [owner] и её длительность.
 */
fun Completable.traceOperation(owner: Any, name: String): Completable {
    var start = 0L
    return doOnSubscribe {
        start = System.currentTimeMillis()
        Timber.d("%s.%s started", owner.javaClass.simpleName, name)
    }.doOnEvent { error ->
        Timber.d("%s.%s finished in %d ms%s", owner.javaClass.simpleName, name,
            System.currentTimeMillis() - start, if (error != null) " with error" else "")
    }
}

/**
 * Пишет в лог подписку на поток операции [name] объекта [owner] и её завершение.
 */
fun <T> Observable<T>.traceOperation(owner: Any, name: String): Observable<T> {
    var start = 0L
    return doOnSubscribe {
        start = System.currentTimeMillis()
        Timber.d("%s.%s started", owner.javaClass.simpleName, name)
    }.doFinally {
        Timber.d("%s.%s finished in %d ms", owner.javaClass.simpleName, name, System.currentTimeMillis() - start)
    }
}
