package ru.gardetra.retail.cashboxes.ui.licensing.interactor

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/** Сколько секунд ждать, прежде чем можно принять отсрочку. */
private const val DEBT_ACCEPT_DELAY_SECONDS = 10L

/**
 * Отсрочка оплаты лицензии.
 */
class DebtInteractor @Inject constructor() {

    /** Обратный отсчёт секунд до того, как станет можно принять отсрочку: 10, 9, ... 0. */
    fun countDown(): Observable<Long> =
        Observable.intervalRange(0, DEBT_ACCEPT_DELAY_SECONDS + 1, 0, 1, TimeUnit.SECONDS)
            .map { DEBT_ACCEPT_DELAY_SECONDS - it }
            .observeOn(AndroidSchedulers.mainThread())
}
