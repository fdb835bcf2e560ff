package ru.gardetra.retail.sale_register.feature

/**
 * Событие о необходимости актуализации экрана оплаты продажи.
 */
class NeedToActualizePayScreenEvent
