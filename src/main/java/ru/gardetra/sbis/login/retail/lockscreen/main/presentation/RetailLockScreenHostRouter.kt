/*
 * Routes lock-screen navigation requests to the UI of the hosting LockScreenFragment: toasts,
 * dialogs, an error alert, pushed fragments and the login callback. Every dialog, fragment and
 * login step is handed to the shared FragmentCommandRunner as a runCommandSticky command, which
 * receives a context source and a FragmentManager. Dialog and toast paths are wrapped in runOnUi,
 * while pushed fragments and enter() call the runner directly. App-settings navigation is
 * delegated to an AppSettingsRouterImpl built from the same fragment and runner.
 */
package ru.gardetra.sbis.login.retail.lockscreen.main.presentation

import android.content.Context

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

import javax.inject.Inject

import ru.gardetra.sbis.login.common.auth.AuthenticationListener
import ru.gardetra.sbis.login.common.entry.presentation.barcode.contract.AuthBarcodeFeature
import ru.gardetra.sbis.login.common.utils.doIfNotEmpty
import ru.gardetra.sbis.login.common.utils.runOnUi
import ru.gardetra.sbis.login.common.utils.safety.FragmentCommandRunner
import ru.gardetra.sbis.login.retail.R
import ru.gardetra.sbis.login.retail.auth.presentation.doubleauth.phoneconfirmation.PhoneConfirmationDialogFragment
import ru.gardetra.sbis.login.retail.auth.presentation.doubleauth.unknownphone.UnknownPhoneDialogFragment
import ru.gardetra.sbis.login.retail.auth.presentation.host.router.AppSettingsRouter
import ru.gardetra.sbis.login.retail.auth.presentation.host.router.AppSettingsRouterImpl
import ru.gardetra.sbis.login.retail.auth.presentation.host.router.RetailHostRouter
import ru.gardetra.sbis.login.retail.lockscreen.main.presentation.view.LockScreenFragment
import ru.gardetra.sbis.login.retail.registration.datafilling.presentation.RegistrationDataFillingFragment
import ru.gardetra.retail.common.view.dialog.AlertDialogFragment
import ru.gardetra.sbis.design_dialogs.toastcompat.SimpleToastDialog

/**
 * The injected fragment and commandRunner are shared with the AppSettingsRouterImpl delegate, so
 * both kinds of navigation act on one screen.
 */
class RetailLockScreenHostRouter @Inject constructor(
    private val commandRunner: FragmentCommandRunner<LockScreenFragment>,
    private val fragment: LockScreenFragment,
    private val authBarcodeFeature: AuthBarcodeFeature,
    private val context: Context
) : RetailHostRouter,
    AppSettingsRouter by AppSettingsRouterImpl(fragment, commandRunner) {

    override fun showToastMessage(message: String?) = runOnUi {
        // Null or empty messages show nothing.
        message.doIfNotEmpty {
            SimpleToastDialog.showToast(context, it)
        }
    }

    override fun showCredentialsFragment() =
        showDialogFragment { UnknownPhoneDialogFragment() }

    override fun showConfirmationFragment() =
        showDialogFragment { PhoneConfirmationDialogFragment() }

    /**
     * Builds an error alert whose title is the common auth error string, whose body is
     * errorMessage and whose single OK button dismisses the dialog.
     */
    override fun showErrorMessage(errorMessage: String) =
        runOnUi {
            commandRunner.runCommandSticky { contextProvider, fm ->
                AlertDialogFragment.newInstance(
                    AlertDialogFragment.Params(
                        AlertDialogFragment.AlertDialogType.ERROR,
                        context.getString(ru.gardetra.sbis.login.common.R.string.auth_common_error),
                        listOf(
                            AlertDialogFragment.ButtonParams(
                                contextProvider.getString(ru.gardetra.sbis.common.R.string.dialog_button_ok),
                                true,
                                dismissOnClick = true
                            )
                        ),
                        errorMessage
                    )
                ).show(fm, null)
            }
        }

    /**
     * The lambda's fragment shadows the injected field. Its context must implement
     * AuthenticationListener, otherwise the cast throws ClassCastException.
     */
    override fun enter() = commandRunner.runCommandSticky { fragment, _ ->
        (fragment.context as AuthenticationListener).onAccountLogin()
    }

    override fun showRegistrationFragment() =
        showFragment { RegistrationDataFillingFragment() }

    /**
     * The barcode screen comes from AuthBarcodeFeature, so this router does not depend on its
     * concrete fragment type.
     */
    override fun showBarcodeReader() =
        showFragment { authBarcodeFeature.getBarcodeFragment() }

    /**
     * make is a factory called only inside the command, so a new dialog instance is created each
     * time the command runs.
     */
    private fun showDialogFragment(make: () -> DialogFragment) =
        runOnUi {
            commandRunner.runCommandSticky { _, fm ->
                make().show(fm, null)
            }
        }

    /**
     * The new fragment is added over the lock screen rather than replacing it, with its canonical
     * class name as both tag and back-stack entry, so popping the back stack returns to the lock
     * screen.
     */
    private fun showFragment(make: () -> Fragment) = commandRunner.runCommandSticky { _, fm ->
        make().let { fragment ->
            fm.beginTransaction()
                .add(
                    R.id.auth_retail_lock_screen_fragment_container,
                    fragment,
                    fragment.javaClass.canonicalName
                )
                .addToBackStack(fragment.javaClass.canonicalName)
                .commit()
        }
    }

}
