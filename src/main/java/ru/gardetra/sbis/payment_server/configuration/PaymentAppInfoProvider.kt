package ru.gardetra.sbis.payment_server.configuration

import android.content.Context

/** Сведения о приложении, которое принимает оплату. */
interface PaymentAppInfoProvider {
    fun getAppName(context: Context): String
}
