package ru.gardetra.retail.cashboxes.ui.deposit_withdrawal.presentation

/**
 * Какие операции с наличными доступны на экране.
 */
object DepositWithdrawSupport {

    /** Экран, на котором доступно хотя бы одно из: внесение, изъятие. */
    interface AtLeastOne {
        val depositSupported: Boolean
        val withdrawalSupported: Boolean
    }
}
