package ru.gardetra.retail.sale_register.discount_document.presentation.viewmodel

/**
 * Последняя строка подсказок: сколько еще карт найдено сверх показанных.
 */
class MoreDiscountCardsVm(val text: String)
