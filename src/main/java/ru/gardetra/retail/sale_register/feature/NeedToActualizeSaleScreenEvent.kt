package ru.gardetra.retail.sale_register.feature

/**
 * Событие о необходимости актуализации экрана продажи.
 */
class NeedToActualizeSaleScreenEvent
