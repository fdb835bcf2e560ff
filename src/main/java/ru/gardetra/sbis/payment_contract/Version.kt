package ru.gardetra.sbis.payment_contract

/** Версия приложения, которое принимает оплату. */
data class Version(val name: String)
