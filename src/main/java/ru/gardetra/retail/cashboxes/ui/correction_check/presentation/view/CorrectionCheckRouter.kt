package ru.gardetra.retail.cashboxes.ui.correction_check.presentation.view

import ru.gardetra.retail.cashboxes.ui.host.presentation.router.OperationRouter

/**
 * Переходы с экрана чека коррекции.
 */
interface CorrectionCheckRouter : OperationRouter
