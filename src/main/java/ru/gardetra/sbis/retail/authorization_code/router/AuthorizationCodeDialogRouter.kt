/*
 * Routes the authorization-code dialog by posting a boolean result to the fragment that opened it,
 * hiding the keyboard and dismissing the dialog. It also serves as the SimpleDialogDisplayer by
 * passing every call on to a SimpleDialogDisplayerImpl built around the same fragment.
 */
package ru.gardetra.sbis.retail.authorization_code.router

import androidx.core.os.bundleOf
import javax.inject.Inject
import ru.gardetra.retail.common.view.dialog.SimpleDialogDisplayer
import ru.gardetra.retail.common.view.dialog.SimpleDialogDisplayerImpl
import ru.gardetra.sbis.design.utils.KeyboardUtils
import ru.gardetra.sbis.retail.authorization_code.view.AuthorizationCodeDialogFragment

/**
 * Роутер диалога авторизации
 * @param authorizationDialogFragment - фрагмент диалога
 */
class AuthorizationCodeDialogRouter @Inject constructor(
        private val authorizationDialogFragment: AuthorizationCodeDialogFragment
) : SimpleDialogDisplayer {

    /**
     * Built once from the injected fragment, and all four SimpleDialogDisplayer overrides delegate
     * to it.
     */
    private val displayer = SimpleDialogDisplayerImpl(authorizationDialogFragment)

    /** Возвращает результат в инициатору и закрывает диалог */
    fun closeWithResult(isSuccessResult: Boolean) {
        val resultBundle = bundleOf(
                "AUTHORIZATION_DIALOG_RESULT_KEY" to isSuccessResult
        )
        // The initiator receives the result only if it listens on the parent fragment manager
        // under this same request key, and it reads the boolean under the result key.
        authorizationDialogFragment.parentFragmentManager
                .setFragmentResult("AUTHORIZATION_DIALOG_REQUEST_KEY", resultBundle)
        // The view can be null if it was never created, in which case the keyboard step is skipped
        // before dismissing.
        authorizationDialogFragment.view?.let { KeyboardUtils.hideKeyboard(it) }
        authorizationDialogFragment.dismiss()
    }

    override fun handleSimpleError(throwable: Throwable) {
        displayer.handleSimpleError(throwable)
    }

    override fun hideSimpleDialog() {
        displayer.hideSimpleDialog()
    }

    override fun showSimpleErrorDialog(title: String?, message: String?) {
        displayer.showSimpleErrorDialog(title, message)
    }

    override fun showSimpleNeutralDialog(title: String?, message: String?) {
        displayer.showSimpleNeutralDialog(title, message)
    }
}
