package ru.gardetra.retail.cashboxescommon.shared

import androidx.annotation.CallSuper
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import ru.gardetra.retail.cashboxescommon.model.ResultError
import ru.gardetra.sbis.common.util.SingleLiveEvent
import ru.gardetra.sbis.platform.generated.Subscription

abstract class BaseViewModel : ViewModel() {

    /**
     * Подписка на события, отключаемая при очистке модели.
     * */
    var subscription: Subscription? = null

    /**
     * Хранилище, где находятся подписки на RX события.
     */
    val compositeDisposable = CompositeDisposable()

    /**
     * Событие для показа тоста.
     */
    val eventShowToast = SingleLiveEvent<String>()

    /**
     * Сигнал к отображению загрузки
     */
    val isLoading: ObservableBoolean = object : ObservableBoolean() {
        override fun set(value: Boolean) {
            super.set(value)
            // ObservableBoolean.set notifies observers only when the value changes. This extra
            // call makes every set reach them, even a repeated one.
            notifyChange()
        }
    }

    /**
     * Событие, запрашивающее отображения ошибки.
     */
    var eventErrorTooltip = SingleLiveEvent<ResultError<*>>()

    /**
     * Добавляет подписку RxJava2 в [compositeDisposable].
     *
     * @param d Подписка RxJava.
     */
    fun addDisposable(d: Disposable) {
        compositeDisposable.add(d)
    }

    /**
     * Прячет индикатор загрузки с задержкой. Задержка нужна для анимации исчезновения.
     *
     * @param delay Задержка в мс, до освобождения [isLoading].
     */
    fun hideLoadingWithDelay(delay: Long = 1000L) {
        // Each call starts a timer on the computation scheduler, not the caller's thread, so
        // isLoading is set off the main thread. The timer is disposed when the model is cleared.
        addDisposable(Completable.timer(delay, TimeUnit.MILLISECONDS).subscribe {
            isLoading.set(false)
        })
    }

    @CallSuper
    override fun onCleared() {
        super.onCleared()
        subscription?.disable()
        subscription = null
        // clear disposes every added subscription and leaves the container usable.
        compositeDisposable.clear()
    }

    fun showLoading() {
        isLoading.set(true)
    }

    /**
     * Выставляет [isLoading] на время выполнения потока.
     */
    fun <T> Single<T>.wrapInProgressEvents(): Single<T> = this
        .doOnSubscribe {
            isLoading.set(true)
        }
        .doAfterTerminate {
            // Runs after success or error, but not when the subscription is disposed first. In
            // that case isLoading stays true.
            isLoading.set(false)
        }

    fun Completable.wrapInProgressEvents(): Completable = this
        .doOnSubscribe {
            isLoading.set(true)
        }
        .doAfterTerminate {
            isLoading.set(false)
        }

    fun <T> Maybe<T>.wrapInProgressEvents(): Maybe<T> = this
        .doOnSubscribe {
            isLoading.set(true)
        }
        .doAfterTerminate {
            isLoading.set(false)
        }
}
