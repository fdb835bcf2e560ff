/*
 * Registers a plugin that hands out one provider object for the authorization-code dialog and the
 * string keys for its fragment result. The plugin also receives the common singleton component
 * provider through its dependency declaration. The provider object is created once, but every call
 * to its dialog method creates a new fragment. The stored component provider is only filled in by
 * the require callback.
 */
package ru.gardetra.sbis.retail.authorization_code

import androidx.fragment.app.DialogFragment

import ru.gardetra.sbis.common.di.CommonSingletonComponent
import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.FeatureProvider
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper
import ru.gardetra.sbis.retail.authorization_code.view.AuthorizationCodeDialogFragment
import ru.gardetra.sbis.retail_decl.production.authorization_code.AuthorizationCodeDialogProvider

/**
 * Подключение диалогового окна для ввода кода авторизации
 *
 * Пример использования:
 *@Inject lateinit var authorizationDialogProvider: AuthorizationCodeDialogProvider
 * ...
 *fragmentManager.setFragmentResultListener(
 *authorizationDialogProvider.getAuthorizationCodeDialogRequestKey(), viewLifecycleOwner) { requestKey, bundle ->
 *... // получение результата работы, например, кода авторизации
 * }
 * authorizationDialogProvider.getAuthorizationCodeDialog().show(fragmentManager, null)
 * ...
 */

object AuthorizationCodeDialogPlugin : BasePlugin<Unit>() {

    /**
     * Internal so other code in this module can reach the common component; reading it before the
     * require callback runs throws, since it is lateinit.
     */
    internal lateinit var commonSingletonComponentProvider:
            FeatureProvider<CommonSingletonComponent>

    /**
     * Returned as the request key below, so any result listener must register under exactly this
     * string.
     */
    const val dialogRequestKey = "AUTHORIZATION_DIALOG_REQUEST_KEY"
    const val dialogResultKey = "AUTHORIZATION_DIALOG_RESULT_KEY"

    override fun initialize() {}

    private val authorizationCodeDialogScreenProvider =
            object : AuthorizationCodeDialogProvider {
                override fun getAuthorizationCodeDialog(): DialogFragment {
                    // A new fragment on each call, so two shown dialogs never share an instance.
                    return AuthorizationCodeDialogFragment()
                }

                override fun getAuthorizationCodeDialogRequestKey(): String {
                    return dialogRequestKey
                }

                override fun getAuthorizationCodeDialogResultKey(): String {
                    return dialogResultKey
                }
            }


    /**
     * The getter builds a new set on every read, but the wrapper's lambda always returns the same
     * provider object.
     */
    override val api get() = setOf(
            FeatureWrapper(AuthorizationCodeDialogProvider::class.java) {
                authorizationCodeDialogScreenProvider
            }
    )

    override val dependency = Dependency.Builder()
            .require(CommonSingletonComponent::class.java) {
                // Keeps the provider the framework supplies for the required component.
                commonSingletonComponentProvider = it
            }
            .build()

    override val customizationOptions = Unit
}
