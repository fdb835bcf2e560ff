package ru.gardetra.sbis.payment_server.util

/** Результат операции в другом потоке; [await] ждет его и возвращает или бросает ошибку операции. */
interface AsyncResult<T> {
    fun await(): T
}
