/*
 * Fragment that hosts the refusal reason screen and builds its Dagger view component from
 * activity-level components. In onCreate it injects itself and then gets a RefusalReasonController
 * from the injected injector. Content actions and toolbar data are forwarded to that controller.
 * The fragment also acts as the AndroidComponent handed to the component builder, so it supplies
 * the fragment, activity and fragment manager.
 */
package ru.gardetra.sbis.retail.refusalreason

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import javax.inject.Inject
import ru.gardetra.retail.common.toolbar.ToolbarData
import ru.gardetra.retail.common.toolbar.ToolbarDataProvider
import ru.gardetra.sbis.android_ext_decl.AndroidComponent
import ru.gardetra.sbis.crud.sbis.retail_settings.di.RetailSettingsSingletonComponent
import ru.gardetra.sbis.design_dialogs.dialogs.container.ContentActionHandler
import ru.gardetra.sbis.retail.refusalreason.di.RefusalReasonComponentProvider
import ru.gardetra.sbis.retail.refusalreason.di.view.DaggerRefusalReasonViewComponent
import ru.gardetra.sbis.retail.refusalreason.di.view.RefusalReasonControllerInjector
import ru.gardetra.sbis.retail.refusalreason.di.view.RefusalReasonViewComponent
import ru.gardetra.sbis.retail.refusalreason.ui.RefusalReasonController
import ru.gardetra.sbis.retail.refusalreason.ui.RefusalReasonViewImpl
import ru.gardetra.sbis.viper.arch.view.IsTabletView

class RefusalReasonFragment :
    Fragment(R.layout.refund_fragment_refusal_reason),
    IsTabletView,
    AndroidComponent,
    ContentActionHandler,
    ToolbarDataProvider {

    /**
     * Компонент отображения.
     */
    private val component: RefusalReasonViewComponent by lazy {
        // Built lazily on first access, which happens in onCreate; requireActivity and
        // requireContext throw if the fragment is not attached by then.
        DaggerRefusalReasonViewComponent
            .builder()
            .component(
                RefusalReasonComponentProvider.get(requireActivity())
            )
            .component(
                RetailSettingsSingletonComponent.getInstance(requireActivity())
            )
            .androidComponent(this)
            .isTablet(isTablet(requireContext()))
            .build()
    }

    /**
     * Set in onCreate; onContentAction or providerToolbarData called earlier throw
     * UninitializedPropertyAccessException.
     */
    lateinit var controller: RefusalReasonController

    /**
     * Filled in by component.inject in onCreate.
     */
    @Inject
    lateinit var controllerInjector: RefusalReasonControllerInjector

    companion object {
        fun newInstance() = RefusalReasonFragment()
    }

    override val fragment: Fragment
        get() = this

    /**
     * Exposes the child fragment manager, so fragments opened through this component are nested
     * inside this fragment.
     */
    override val supportFragmentManager: FragmentManager
        get() = childFragmentManager

    override val activity: Activity
        get() = requireActivity()

    /**
     * Delegates explicitly to the IsTabletView default implementation; the component builder uses
     * the result to choose the tablet flag.
     */
    override fun isTablet(context: Context): Boolean =
        super<IsTabletView>.isTablet(context)


    override fun onContentAction(actionId: String, data: Bundle?) {
        controller.onContentAction(actionId, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before the next line, because it assigns controllerInjector.
        component.inject(this)
        controller = controllerInjector.inject(this) { RefusalReasonViewImpl(it) }
    }

    /**
     * Дает заголовок для тулбара.
     *
     * @return Данные тулбара.
     */
    override fun providerToolbarData(): ToolbarData = controller.providerToolbarData()

}
