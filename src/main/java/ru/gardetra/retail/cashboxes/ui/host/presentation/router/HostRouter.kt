package ru.gardetra.retail.cashboxes.ui.host.presentation.router

/**
 * Количество последних символов идентификатора продажи.
 */
private const val SALE_ID_LAST_SIGNS_AMOUNT = 3
