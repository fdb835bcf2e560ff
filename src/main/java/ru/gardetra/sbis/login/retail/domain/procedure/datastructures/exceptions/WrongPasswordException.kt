package ru.gardetra.sbis.login.retail.domain.procedure.datastructures.exceptions

/**
 * Исключение, вызываемое после неуспешного запроса авторизации
 * */
class WrongPasswordException : Exception()
