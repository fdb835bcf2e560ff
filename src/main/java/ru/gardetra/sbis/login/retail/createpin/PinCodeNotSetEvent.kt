package ru.gardetra.sbis.login.retail.createpin

/**
 * Событие, свидетельствующее о том, что PIN-код не был установлен.
 */
class PinCodeNotSetEvent
