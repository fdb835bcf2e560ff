package ru.gardetra.sbis.login.retail.createpin.presentation.view

import javax.inject.Inject

/**
 * Навигация экрана создания пин-кода.
 */
class CreatePinCodeRouter @Inject constructor(private val activity: CreatePinCodeActivity) {

    /** Закрыть экран и вернуться к экрану блокировки. */
    fun close() = activity.finish()
}
