package ru.gardetra.retail.common.base

import androidx.annotation.CallSuper
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import ru.gardetra.sbis.common.util.SingleLiveEvent

/**
 * Базовая вьюмодель: хранит подписки Rx и признак загрузки.
 */
abstract class BaseViewModel : ViewModel() {

    /**
     * Подписки RxJava, освобождаются при очистке модели.
     */
    val compositeDisposable = CompositeDisposable()

    /**
     * Признак отображения загрузки.
     */
    val isLoading = ObservableBoolean(false)

    fun showLoading() {
        isLoading.set(true)
    }

    fun hideLoading() {
        isLoading.set(false)
    }

    /**
     * Выставляет [isLoading] на время выполнения потока.
     */
    fun <T> Single<T>.wrapInProgressEvents(): Single<T> = this
        .doOnSubscribe { showLoading() }
        .doAfterTerminate { hideLoading() }

    @CallSuper
    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
    }

    /**
     * Событие для показа тоста.
     */
    val eventShowToast = SingleLiveEvent<String>()

    /**
     * Добавляет подписку в [compositeDisposable].
     */
    fun addDisposable(d: Disposable) {
        compositeDisposable.add(d)
    }
}
