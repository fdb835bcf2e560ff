package ru.gardetra.sbis.login.retail.lockscreen

/**
 * Длина пинкода
 * */
const val PIN_CODE_LENGTH = 4

/**
 * Проверка введенного пинкода [pinCode] на соответствие формату ввода
 *
 * @return true, если пинкод удовлетворяет требованиям, иначе false
 * */
fun isValidPin(pinCode: String): Boolean =
    pinCode.matches("[0-9]{$PIN_CODE_LENGTH}".toRegex())
