package ru.gardetra.retail.cashboxescommon.markingcode

/**
 * Исключение, которое выбрасывается при валидации кода маркировки
 */
class MarkingCodeNotValidException : Exception()
