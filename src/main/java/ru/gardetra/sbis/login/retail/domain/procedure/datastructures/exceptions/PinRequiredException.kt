package ru.gardetra.sbis.login.retail.domain.procedure.datastructures.exceptions

/**
 * Исключение, оповещающее о необходимости ввода пинкода
 *
 * @param userMessage - сообщение, предназначенное для пользователя
 */
class PinRequiredException(val userMessage: String?) : Exception()
