package ru.gardetra.retail.cashboxescommon.livedata

import androidx.lifecycle.LiveData
import io.reactivex.disposables.CompositeDisposable

/**
 * LiveData, которая грузит данные через Rx. Подписки освобождаются, когда у неё не остаётся наблюдателей.
 */
abstract class BaseLiveData<T> : LiveData<T>() {

    protected val compositeDisposable = CompositeDisposable()

    override fun onInactive() {
        super.onInactive()
        compositeDisposable.clear()
    }
}
