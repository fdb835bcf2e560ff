/*
 * Shows the dialog for entering the authorization code and wires it to its view model. On attach
 * it builds its Dagger component and injects the view model factory, and the lazy view model is
 * first created in onViewCreated, once the factory exists, and bound into the layout. On start it
 * sizes the dialog window to 70 % of the screen width in landscape or full width otherwise, with
 * height wrapping the content.
 */
package ru.gardetra.sbis.retail.authorization_code.view

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import ru.gardetra.retail.common.ViewModelFactory
import ru.gardetra.retail.common.base.BindingDialogFragment
import ru.gardetra.sbis.common.util.DeviceConfigurationUtils
import ru.gardetra.sbis.common.util.DeviceUtils
import ru.gardetra.sbis.retail.authorization_code.AuthorizationCodeDialogPlugin
import ru.gardetra.sbis.retail.authorization_code.R
import ru.gardetra.sbis.retail.authorization_code.databinding.AuthorizationCodeDialogBinding
import ru.gardetra.sbis.retail.authorization_code.di.DaggerAuthorizationCodeDialogComponent

/**
 * Fraction of the screen width the dialog takes in landscape, so a 1920 px wide screen gives 1344
 * px.
 */
private const val LANDSCAPE_SCREEN_WIDTH_MODIFIER = 0.7

/**
 * Диалоговое окно для ввода кода авторизации.
 */
class AuthorizationCodeDialogFragment
    : BindingDialogFragment<AuthorizationCodeDialogBinding>(R.layout.authorization_code_dialog) {

    @Inject
    lateinit var factory: ViewModelFactory<AuthorizationDialogViewModel>

    // Lazy, so the provider is first built after onAttach has injected the factory, because
    // touching it earlier would fail on the uninitialized lateinit factory.
    private val viewModel: AuthorizationDialogViewModel by lazy {
        ViewModelProvider(this, factory).get(AuthorizationDialogViewModel::class.java)
    }

    private fun getLandScapeScreenWidth(): Int {
        val modifiedScreenWidth = DeviceUtils.getScreenWidthInPx(requireContext()) * LANDSCAPE_SCREEN_WIDTH_MODIFIER
        // toInt drops the fraction, so 1366 px times 0.7, which is 956.2, becomes 956.
        return modifiedScreenWidth.toInt()
    }

    // Returns either a pixel width or the MATCH_PARENT constant, both accepted by
    // Window.setLayout.
    private fun getScreenWidth(): Int =
        if (DeviceConfigurationUtils.isLandscape(requireContext())) getLandScapeScreenWidth()
        else WindowManager.LayoutParams.MATCH_PARENT

    private fun createAndInjectComponent() {
        DaggerAuthorizationCodeDialogComponent.builder()
            .commonSingletonComponent(AuthorizationCodeDialogPlugin.commonSingletonComponentProvider.get())
            .authorizationDialogFragment(this)
            .buildComponent()
            .inject(this)
    }

    override fun onAttach(context: Context) {
        // Asks for the fragment instance to be kept across configuration changes.
        setRetainInstance(true)
        super.onAttach(context)
        // Injection must run here, before onViewCreated reads the view model.
        createAndInjectComponent()
    }

    override fun onStart() {
        super.onStart()
        // Sized in onStart because the dialog window exists by then, and orientation is checked
        // again on every start.
        dialog?.window?.setLayout(getScreenWidth(),  WindowManager.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If binding is null the layout gets no view model.
        binding?.run {
            this.viewModel = this@AuthorizationCodeDialogFragment.viewModel
        }
    }
}
