package ru.gardetra.sbis.design.retail_models

/** Способ оплаты. */
enum class PaymentMethod { CASH, CARD, MIXED }
