/*
 * Declares the screens where a user can fix what stopped a payment: the main screen,
 * authorization, and the workplace, active device and open-shift setup screens.
 */
package ru.gardetra.sbis.payment_server.configuration

import android.content.Context
import android.content.Intent

/** Экраны приложения, на которых пользователь устраняет причину ошибки оплаты. */
interface PaymentIntentFactory {
    fun createMainScreenIntent(context: Context): Intent
    fun createAuthIntent(context: Context): Intent
    fun createConfigureCurrentWorkplaceScreenIntent(context: Context): Intent
    fun createConfigureActiveDeviceScreenIntent(context: Context): Intent
    fun createConfigureOpenShiftScreenIntent(context: Context): Intent
}
