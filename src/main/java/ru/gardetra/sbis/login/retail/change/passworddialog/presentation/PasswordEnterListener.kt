package ru.gardetra.sbis.login.retail.change.passworddialog.presentation

/**
 * Слушатель результата ввода пароля.
 */
internal interface PasswordEnterListener {

    /**
     * Вызывается, когда пароль был введён верно.
     */
    fun onPasswordCorrect()
}
