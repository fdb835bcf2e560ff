package ru.gardetra.retail.common.error

import io.reactivex.Completable
import javax.inject.Inject

/**
 * Запоминает уже полученные ошибки, чтобы одна и та же ошибка не показывалась повторно.
 */
class ErrorHandler @Inject constructor() {

    private val receivedErrors = mutableListOf<Throwable>()

    /**
     * Возвращает true, если такая ошибка (того же класса и с тем же сообщением) уже была получена;
     * иначе запоминает её и возвращает false.
     */
    @Synchronized
    fun checkErrorAlreadyReceived(error: Throwable): Boolean {
        val received = receivedErrors.any { it.javaClass == error.javaClass && it.message == error.message }
        if (!received) receivedErrors.add(error)
        return received
    }

    /**
     * Забывает все полученные ошибки.
     */
    @Synchronized
    fun clearErrorList() {
        receivedErrors.clear()
    }
}

/**
 * Очищает список полученных ошибок [errorHandler], когда поток завершился (успешно или с ошибкой).
 */
fun Completable.clearErrorList(errorHandler: ErrorHandler): Completable =
    doFinally { errorHandler.clearErrorList() }
