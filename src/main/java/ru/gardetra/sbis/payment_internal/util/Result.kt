package ru.gardetra.sbis.payment_internal.util

/** Результат запроса к серверу оплаты: значение или ошибка. */
sealed class Result<out T, out E> {
    data class Success<T>(val value: T) : Result<T, Nothing>()
    data class Failure<E>(val error: E) : Result<Nothing, E>()
}
