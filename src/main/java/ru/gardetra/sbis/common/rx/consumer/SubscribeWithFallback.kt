package ru.gardetra.sbis.common.rx.consumer

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import timber.log.Timber

/**
 * Подписка, при которой ошибка потока пишется в лог, а не роняет приложение.
 */
fun <T> Observable<T>.subscribeWithFallback(onNext: (T) -> Unit): Disposable =
    subscribe(onNext, Timber::e)
