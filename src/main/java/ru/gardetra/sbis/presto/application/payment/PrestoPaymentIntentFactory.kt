/*
 * Maps each screen the payment server can request to an Intent for this app's activities. Main and
 * auth requests target activity classes directly, while the configuration requests reuse
 * MainActivity's builders. Both workplace and active device requests open the current workplace
 * screen, and the open shift request opens the shift list.
 */
package ru.gardetra.sbis.presto.application.payment

import android.content.Context
import android.content.Intent
import ru.gardetra.sbis.login.retail.RetailLoginActivity
import ru.gardetra.sbis.payment_server.configuration.PaymentIntentFactory
import ru.gardetra.sbis.retail_app.ui.presentation.view.MainActivity

class PrestoPaymentIntentFactory  : PaymentIntentFactory {
    override fun createMainScreenIntent(context: Context): Intent = Intent(context, MainActivity::class.java)

    override fun createAuthIntent(context: Context): Intent = Intent(context, RetailLoginActivity::class.java)

    override fun createConfigureCurrentWorkplaceScreenIntent(context: Context): Intent =
        MainActivity.createCurrentWorkplaceScreenIntent(context)

    override fun createConfigureActiveDeviceScreenIntent(context: Context): Intent =
        MainActivity.createCurrentWorkplaceScreenIntent(context)

    override fun createConfigureOpenShiftScreenIntent(context: Context): Intent =
        MainActivity.createShiftListScreenIntent(context)


}
