package ru.gardetra.retail.cashboxes.ui.deposit_withdrawal.presentation

import ru.gardetra.retail.cashboxes.ui.host.presentation.router.OperationRouter

/**
 * Переходы с экрана внесения и изъятия наличных.
 */
interface DepositWithdrawalRouter : OperationRouter
