package ru.gardetra.retail.sale_register.empty_register.domain

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import ru.gardetra.sbis.common.data.DependencyProvider
import ru.gardetra.sbis.sale.mobile.generated.ShiftKkmFacade

/**
 * Команда открытия денежного ящика.
 */
class OpenCashboxCommand @Inject constructor(
        private val controller: DependencyProvider<ShiftKkmFacade>
) {

    /**
     * The drawer is opened on the io thread, and the result comes back on the main thread.
     */
    fun openCashbox(): Completable =
            Completable.fromAction { controller.get().openCashbox() }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
}
