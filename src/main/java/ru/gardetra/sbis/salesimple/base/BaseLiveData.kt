/*
 * Groups the Rx subscriptions of a LiveData. Subclasses register each load with addDisposable, and
 * callers cancel all of them at once with clearDisposable. CompositeDisposable.clear disposes the
 * current subscriptions and still accepts new ones afterwards.
 */
package ru.gardetra.sbis.salesimple.base

import androidx.lifecycle.MutableLiveData
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * LiveData, которая держит подписки своих загрузок.
 */
open class BaseLiveData<T> : MutableLiveData<T>() {

    private val disposables = CompositeDisposable()

    protected fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    /** Отменяет текущие загрузки. */
    fun clearDisposable() = disposables.clear()
}
