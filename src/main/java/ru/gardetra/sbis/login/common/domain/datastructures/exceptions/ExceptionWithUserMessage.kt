package ru.gardetra.sbis.login.common.domain.datastructures.exceptions

/**
 * Ошибка с сообщением для пользователя.
 *
 * @property userMessage сообщение, которое можно показать пользователю.
 */
open class ExceptionWithUserMessage(val userMessage: String?) : Exception(userMessage)
