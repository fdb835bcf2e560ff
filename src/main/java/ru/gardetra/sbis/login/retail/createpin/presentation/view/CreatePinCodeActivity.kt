/*
 * Screen where the current user enters a new PIN on a numeric keyboard. onCreate builds a new
 * component from the plugin's singleton component and injects the view model before any view is
 * wired. Key presses and Back go to the view model, and its title, digit count and error events
 * drive the views.
 */
package ru.gardetra.sbis.login.retail.createpin.presentation.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import javax.inject.Inject
import ru.gardetra.sbis.login.retail.R
import ru.gardetra.sbis.login.retail.RetailAuthPlugin
import ru.gardetra.sbis.login.retail.common.BaseThemedActivity
import ru.gardetra.sbis.login.retail.common.PinLabelView
import ru.gardetra.sbis.login.retail.createpin.di.DaggerCreatePinCodeComponent
import ru.gardetra.sbis.login.retail.createpin.presentation.viewmodel.CreatePinCodeViewModel
import ru.gardetra.sbis.login.retail.lockscreen.PIN_CODE_LENGTH
import ru.gardetra.sbis.login.retail.views.numeric_keyboard.NumericKeyboardLegacy

/**
 * Экран создания пин-кода текущего пользователя.
 */
class CreatePinCodeActivity : BaseThemedActivity() {

    /**
     * inject() in onCreate fills this field; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModel: CreatePinCodeViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before the keyboard and observers below use viewModel, and it needs
        // RetailAuthPlugin.initialize() to have run.
        DaggerCreatePinCodeComponent.builder(RetailAuthPlugin.singletonComponent)
            .activity(this)
            .build()
            .inject(this)
        setContentView(R.layout.auth_retail_create_pin_activity)

        val title = requireViewById<TextView>(R.id.auth_retail_create_pin_title)
        val error = requireViewById<TextView>(R.id.auth_retail_create_pin_error)
        val dots = requireViewById<PinLabelView>(R.id.auth_retail_create_pin_dots)
        // Shows one dot for each of the PIN_CODE_LENGTH digits.
        dots.setCountViews(PIN_CODE_LENGTH)
        requireViewById<NumericKeyboardLegacy>(R.id.auth_retail_create_pin_keyboard).apply {
            numericClickAction = viewModel::onDigit
            bottomRightButtonClickAction = viewModel::onErase
            resetClickAction = viewModel::onReset
        }

        viewModel.title.observe(this) { title.text = it }
        viewModel.enteredDigits.observe(this) { count ->
            dots.setFull(count)
            // The error stays visible while zero digits are entered and is cleared at the first
            // new digit.
            if (count > 0) error.text = null
        }
        // On an error event, the message is shown and the dots are switched to their error
        // display.
        viewModel.errorEvent.observe(this) {
            error.text = it
            dots.showError()
        }
        // Back goes to viewModel.onCancel() instead of closing the activity directly. The callback
        // is tied to this activity's lifecycle.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = viewModel.onCancel()
        })
    }

    companion object {
        /**
         * Used by the password step to open this screen after the password is confirmed.
         */
        fun createIntent(context: Context): Intent = Intent(context, CreatePinCodeActivity::class.java)
    }
}
