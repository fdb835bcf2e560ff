package ru.gardetra.sbis.login.common.utils.extentions

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.SerialDisposable

/** Добавляет подписку в [disposer]. */
fun Disposable.connect(disposer: CompositeDisposable) {
    disposer.add(this)
}

/** Заменяет подписку в [disposer], прежняя отменяется. */
fun Disposable.connect(disposer: SerialDisposable) {
    disposer.set(this)
}
