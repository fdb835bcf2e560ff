/*
 * Supplies the payment server with this application's display name, read from string resources.
 */
package ru.gardetra.sbis.presto.application.payment

import android.content.Context
import ru.gardetra.sbis.payment_server.configuration.PaymentAppInfoProvider

class PrestoPaymentAppInfoProvider : PaymentAppInfoProvider {

    override fun getAppName(context: Context) = context.getString(R.string.presto_application_name)
}
