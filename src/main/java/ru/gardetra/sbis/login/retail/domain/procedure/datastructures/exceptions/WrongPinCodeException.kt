package ru.gardetra.sbis.login.retail.domain.procedure.datastructures.exceptions

/** Исключение, оповещающее о неправильном пинкоде */
class WrongPinCodeException : Exception()
