/*
 * Hosts the login screens by placing a lock screen fragment, created with launchMainActivity =
 * true, into its own container, so login goes through the PIN of the device's user.
 */
package ru.gardetra.sbis.login.retail.auth.presentation.host

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import ru.gardetra.sbis.login.retail.R
import ru.gardetra.sbis.login.retail.lockscreen.main.presentation.view.LockScreenFragment

/**
 * Хост экранов входа: вход по пин-коду пользователя устройства.
 */
class RetailHostFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.auth_retail_host_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // On recreation the child fragment manager restores the lock screen fragment itself;
        // replacing it again would discard that state.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.auth_retail_host_container, LockScreenFragment.newInstance(launchMainActivity = true))
                .commit()
        }
    }
}
