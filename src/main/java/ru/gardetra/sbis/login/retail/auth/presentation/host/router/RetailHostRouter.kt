package ru.gardetra.sbis.login.retail.auth.presentation.host.router

/**
 * Навигация экранов входа.
 */
interface RetailHostRouter {

    fun showToastMessage(message: String?)

    fun showErrorMessage(errorMessage: String)

    /** Вход выполнен: передать управление экрану-хосту. */
    fun enter()

    fun showCredentialsFragment()

    fun showConfirmationFragment()

    fun showRegistrationFragment()

    fun showBarcodeReader()
}
