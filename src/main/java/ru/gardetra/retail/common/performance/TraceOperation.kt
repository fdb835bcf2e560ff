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

/**
 * Пишет в лог подписку на операцию [name] и её завершение.
 */
fun <T> io.reactivex.Single<T>.traceOperation(name: String): io.reactivex.Single<T> {
    var start = 0L
    return doOnSubscribe {
        start = System.currentTimeMillis()
        Timber.d("%s started", name)
    }.doFinally {
        Timber.d("%s finished in %d ms", name, System.currentTimeMillis() - start)
    }
}

/**
 * Замер синхронной операции [name]: начало пишется в лог сейчас, конец - в [traceOperationFinish].
 */
fun traceOperationStart(name: String): OperationTracer = OperationTracer(name)

/** Замер начатой операции. */
class OperationTracer internal constructor(private val name: String) {
    private val start = System.currentTimeMillis().also { Timber.d("%s started", name) }

    fun traceOperationFinish() {
        Timber.d("%s finished in %d ms", name, System.currentTimeMillis() - start)
    }
}
