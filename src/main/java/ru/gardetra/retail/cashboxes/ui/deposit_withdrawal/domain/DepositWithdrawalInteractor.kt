package ru.gardetra.retail.cashboxes.ui.deposit_withdrawal.domain

import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import java.math.BigDecimal
import javax.inject.Inject
import ru.gardetra.retail.cashboxescommon.controller.salemobile.ShiftKkmApi

/**
 * Внесение и изъятие наличных в текущей смене.
 */
class DepositWithdrawalInteractor @Inject constructor(
    private val shiftKkmApi: ShiftKkmApi
) {

    /** Внести [sum] в денежный ящик. */
    fun deposit(sum: BigDecimal, comment: String): Completable =
        Completable.fromAction { shiftKkmApi.deposit(sum, comment) }
            .subscribeOn(Schedulers.io())

    /** Изъять [sum] из денежного ящика: контроллер принимает изъятие как внесение отрицательной суммы. */
    fun withdraw(sum: BigDecimal, comment: String): Completable =
        deposit(sum.negate(), comment)
}
