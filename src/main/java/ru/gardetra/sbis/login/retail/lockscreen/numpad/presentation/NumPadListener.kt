package ru.gardetra.sbis.login.retail.lockscreen.numpad.presentation

/**
 * Получатель нажатий цифровой клавиатуры.
 */
interface NumPadListener {

    fun onDigit(digit: String)

    /** Стереть последнюю цифру. */
    fun onErase()

    /** Стереть все цифры. */
    fun onReset()
}
