/*
 * Hosts the login fragment taken from the plugin component and, once the account is logged in,
 * starts the app's launch activity and closes itself.
 */
package ru.gardetra.sbis.login.retail

import android.os.Bundle
import ru.gardetra.sbis.login.common.auth.AuthenticationListener
import ru.gardetra.sbis.login.retail.common.BaseThemedActivity

/**
 * Activity входа: показывает хост-фрагмент авторизации, после входа открывает главный экран.
 */
class RetailLoginActivity : BaseThemedActivity(), AuthenticationListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.auth_retail_login_activity)
        // After recreation the fragment manager restores the fragment it already holds, so adding
        // it again would replace the restored one.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.auth_retail_login_container, RetailAuthPlugin.singletonComponent.loginInterface.hostFragment)
                .commit()
        }
    }

    override fun onAccountLogin() {
        // If the package has no launch intent, nothing is started and the activity still finishes.
        packageManager.getLaunchIntentForPackage(packageName)?.let { startActivity(it) }
        finish()
    }
}
