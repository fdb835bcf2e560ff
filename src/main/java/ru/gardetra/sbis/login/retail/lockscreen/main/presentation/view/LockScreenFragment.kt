/*
 * Shows the lock screen for one user: avatar initials, name, PIN dots, an error line and a child
 * numeric keypad fragment. onAttach builds a Dagger component from the launch flag in the
 * arguments and the plugin's singleton component. It injects the view model, the router and a
 * dispatching injector that the keypad child later uses for its own injection. onViewCreated turns
 * view model LiveData into view updates, and onResume asks the view model to reload the user each
 * time the screen comes back.
 */
package ru.gardetra.sbis.login.retail.lockscreen.main.presentation.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject
import ru.gardetra.sbis.login.retail.R
import ru.gardetra.sbis.login.retail.RetailAuthPlugin
import ru.gardetra.sbis.login.retail.auth.presentation.host.router.RetailHostRouter
import ru.gardetra.sbis.login.retail.common.PinLabelView
import ru.gardetra.sbis.login.retail.common.UserInitialsDraweeView
import ru.gardetra.sbis.login.retail.createpin.presentation.view.CreatePinCodeActivity
import ru.gardetra.sbis.login.retail.lockscreen.PIN_CODE_LENGTH
import ru.gardetra.sbis.login.retail.lockscreen.main.di.DaggerLockScreenFragmentComponent
import ru.gardetra.sbis.login.retail.lockscreen.main.di.LockScreenFragmentModule
import ru.gardetra.sbis.login.retail.lockscreen.main.presentation.viewmodel.LockScreenFragmentContract
import ru.gardetra.sbis.login.retail.lockscreen.numpad.presentation.NumPadFragment
import ru.gardetra.sbis.login.retail.utils.RetailErrorHandler

/**
 * Экран блокировки: пользователь, точки пин-кода и цифровая клавиатура.
 */
class LockScreenFragment : Fragment(), HasAndroidInjector {

    @Inject
    lateinit var viewModel: LockScreenFragmentContract.ViewModel

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var router: RetailHostRouter

    /**
     * NumPadFragment casts its parent to HasAndroidInjector and injects itself through this; the
     * field is set in onAttach, before the keypad is added in onViewCreated.
     */
    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection runs before any view callback reads viewModel. requireArguments throws when
        // the fragment was built without arguments, so instances must come from newInstance.
        DaggerLockScreenFragmentComponent.builder()
            .lockScreenFragmentModule(
                LockScreenFragmentModule(this, requireArguments().getBoolean(ARG_LAUNCH_MAIN_ACTIVITY))
            )
            .retailLoginSingletonComponent(RetailAuthPlugin.singletonComponent)
            .build()
            .inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.auth_retail_lock_screen_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val avatar = view.requireViewById<UserInitialsDraweeView>(R.id.auth_retail_lock_screen_avatar)
        val name = view.requireViewById<TextView>(R.id.auth_retail_lock_screen_user_name)
        val error = view.requireViewById<TextView>(R.id.auth_retail_lock_screen_error)
        val dots = view.requireViewById<PinLabelView>(R.id.auth_retail_lock_screen_pin_dots)
        // One dot per PIN digit; the view model uses the same PIN_CODE_LENGTH to stop input and
        // start unlocking.
        dots.setCountViews(PIN_CODE_LENGTH)

        // After recreation the fragment manager restores the keypad itself, so it is added only on
        // first creation; commitNow attaches it synchronously.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.auth_retail_lock_screen_numpad_container, NumPadFragment())
                .commitNow()
        }

        viewModel.user.observe(viewLifecycleOwner) { user ->
            avatar.initials = user.initials
            // Empty parts are dropped so no stray space appears: name X with an empty surname
            // gives X, not X followed by a space.
            name.text = listOf(user.user, user.surname).filter { it.isNotEmpty() }.joinToString(" ")
        }
        viewModel.enteredDigits.observe(viewLifecycleOwner) { count ->
            dots.setFull(count)
            // On a wrong PIN the view model clears the digits (count 0) before firing
            // wrongPinEvent, so the message survives that 0 and disappears with the first new
            // digit.
            if (count > 0) error.text = null
        }
        viewModel.wrongPinEvent.observe(viewLifecycleOwner) {
            error.setText(R.string.auth_retail_wrong_pin_message)
            dots.showError()
        }
        // When the PIN creation screen closes, this fragment resumes and onResume reloads the
        // user.
        viewModel.createPinEvent.observe(viewLifecycleOwner) {
            startActivity(CreatePinCodeActivity.createIntent(requireContext()))
        }
        viewModel.errorEvent.observe(viewLifecycleOwner, RetailErrorHandler(resources, router)::handle)
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    companion object {
        private const val ARG_LAUNCH_MAIN_ACTIVITY = "launch_main_activity"

        /**
         * @param launchMainActivity открыть ли главный экран после разблокировки.
         */
        fun newInstance(launchMainActivity: Boolean) = LockScreenFragment().apply {
            arguments = Bundle().apply { putBoolean(ARG_LAUNCH_MAIN_ACTIVITY, launchMainActivity) }
        }
    }
}
