package ru.gardetra.retail.sale_register

/** Оплата отменена с ошибкой, экран оплаты закрыт. */
class PaymentCancelErrorEvent

/** Возврат проведен. */
class PaymentReturnEvent

/** "Иванов Иван Иванович" -> "Иванов И. И.". */
fun formShortName(fullName: String): String {
    val parts = fullName.trim().split(Regex("\\s+"))
    return (listOf(parts.first()) + parts.drop(1).map { "${it.first()}." }).joinToString(" ")
}
