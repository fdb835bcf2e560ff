/*
 * Hosts LockScreenFragment and passes it the launch flag taken from its intent extras. Back
 * presses are consumed without finishing. The activity therefore closes only through
 * onAccountLogin, the AuthenticationListener callback, which first starts the app's launch
 * activity when the flag is set.
 */
package ru.gardetra.sbis.login.retail.lockscreen.main.presentation.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import ru.gardetra.sbis.login.common.auth.AuthenticationListener
import ru.gardetra.sbis.login.retail.R
import ru.gardetra.sbis.login.retail.common.BaseThemedActivity

/**
 * Activity экрана блокировки. Закрывается только разблокировкой.
 */
class LockScreenHostActivity : BaseThemedActivity(), AuthenticationListener {

    /**
     * Read from the intent on each access; a missing extra counts as false.
     */
    private val launchMainActivity: Boolean
        get() = intent.getBooleanExtra(EXTRA_LAUNCH_MAIN_ACTIVITY, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.auth_retail_lock_screen_host_activity)
        // On recreation the fragment manager restores the fragment, so it is added only once.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.auth_retail_lock_screen_host_container, LockScreenFragment.newInstance(launchMainActivity))
                .commit()
        }
        // Назад не снимает блокировку, а уводит приложение в фон.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                moveTaskToBack(true)
            }
        })
    }

    override fun onAccountLogin() {
        if (launchMainActivity) {
            // getLaunchIntentForPackage returns null when the package has no launch activity; then
            // nothing is started, but the activity still finishes.
            packageManager.getLaunchIntentForPackage(packageName)?.let { startActivity(it) }
        }
        finish()
    }

    companion object {
        private const val EXTRA_LAUNCH_MAIN_ACTIVITY = "launch_main_activity"

        /**
         * @param launchMainActivity открыть ли главный экран после разблокировки.
         */
        fun createIntent(context: Context, launchMainActivity: Boolean): Intent =
            Intent(context, LockScreenHostActivity::class.java)
                .putExtra(EXTRA_LAUNCH_MAIN_ACTIVITY, launchMainActivity)
    }
}
