/*
 * Asks for the current user's password, checks it through the lock screen use case of the plugin
 * component, and on success opens the PIN creation screen and closes itself. The view model
 * reports a wrong password as an error message.
 */
package ru.gardetra.sbis.login.retail.change

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.gardetra.sbis.login.retail.R
import ru.gardetra.sbis.login.retail.RetailAuthPlugin
import ru.gardetra.sbis.login.retail.change.passworddialog.presentation.EnterPasswordViewModel
import ru.gardetra.sbis.login.retail.change.passworddialog.presentation.PasswordEnterListener
import ru.gardetra.sbis.login.retail.common.BaseThemedActivity
import ru.gardetra.sbis.login.retail.createpin.presentation.view.CreatePinCodeActivity

/**
 * Смена пин-кода: пользователь подтверждает пароль, затем создаёт новый пин-код.
 */
class ChangePinCodeActivity : BaseThemedActivity(), PasswordEnterListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.auth_retail_change_pin_activity)

        // ViewModelProvider keeps the view model across configuration changes and calls this
        // factory only when none is stored yet. The factory needs RetailAuthPlugin.initialize() to
        // have run.
        val viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            // The factory returns an EnterPasswordViewModel whatever class is asked for, and it is
            // asked only for that class.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                EnterPasswordViewModel(RetailAuthPlugin.singletonComponent.lockScreenUseCase, resources) as T
        })[EnterPasswordViewModel::class.java]

        val password = requireViewById<EditText>(R.id.auth_retail_change_pin_password)
        val error = requireViewById<TextView>(R.id.auth_retail_change_pin_error)
        requireViewById<TextView>(R.id.auth_retail_change_pin_confirm).setOnClickListener {
            // The text is read at the moment of the click, so the view model checks whatever is
            // typed then.
            viewModel.checkPassword(password.text.toString())
        }
        viewModel.errorMessage.observe(this) { error.text = it }
        // onPasswordCorrect() finishes this activity after starting PIN creation, so Back from PIN
        // creation does not return to the password step.
        viewModel.passwordConfirmed.observe(this) { onPasswordCorrect() }
    }

    override fun onPasswordCorrect() {
        startActivity(CreatePinCodeActivity.createIntent(this))
        finish()
    }

    companion object {
        fun createIntent(context: Context): Intent = Intent(context, ChangePinCodeActivity::class.java)
    }
}
