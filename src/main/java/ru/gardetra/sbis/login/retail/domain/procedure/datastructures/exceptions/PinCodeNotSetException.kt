package ru.gardetra.sbis.login.retail.domain.procedure.datastructures.exceptions

/**
 *  Исключение, означающее, что пинкод не был задан
 */
class PinCodeNotSetException : Exception()
