/*
 * Dagger component created once for each HostFragment. Its factory binds that fragment instance
 * and takes the common cashboxes component as a dependency. The open-shift and close-shift modules
 * and the fragment injector module can then use both.
 */
package ru.gardetra.retail.cashboxes.ui.host.di

import dagger.BindsInstance
import dagger.Component
import ru.gardetra.retail.cashboxes.ui.host.presentation.view.HostFragment
import ru.gardetra.retail.cashboxes.ui.open_close_shift.close.di.CloseShiftModule
import ru.gardetra.retail.cashboxes.ui.open_close_shift.open.di.OpenShiftModule
import ru.gardetra.retail.cashboxescommon.di.CashboxesCommonComponent

/**
 * Компонент раздела смен: живет вместе с [HostFragment] и внедряет зависимости в экраны раздела.
 */
@Component(
    dependencies = [CashboxesCommonComponent::class],
    modules = [CloseShiftModule::class, OpenShiftModule::class, FragmentInjectors_BindOpenCloseShiftModule::class]
)
interface HostComponent {

    fun inject(fragment: HostFragment)

    @Component.Factory
    interface Factory {
        // The bound HostFragment is the same instance being injected, so providers such as the
        // close-shift host get this exact fragment.
        fun create(@BindsInstance fragment: HostFragment, commonComponent: CashboxesCommonComponent): HostComponent
    }
}
