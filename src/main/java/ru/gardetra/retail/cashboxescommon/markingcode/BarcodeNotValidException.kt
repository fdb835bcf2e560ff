package ru.gardetra.retail.cashboxescommon.markingcode

/**
 * Исключение о невалидном штрихкоде.
 */
class BarcodeNotValidException : Exception()
