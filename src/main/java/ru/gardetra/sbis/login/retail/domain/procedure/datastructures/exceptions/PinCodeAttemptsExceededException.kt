package ru.gardetra.sbis.login.retail.domain.procedure.datastructures.exceptions

/**
 *  Исключение, означающее, что превышено число попыток пинкода
 *
 * @param userMessage - сообщение, предназначенное для пользователя
 */
class PinCodeAttemptsExceededException(val userMessage: String?) : Exception()
