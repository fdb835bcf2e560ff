/*
 * Declares the Dagger component that injects ClientMonitorFragment. It takes its bindings from
 * ClientMonitorModule and from the CommonSingletonComponent passed to the factory, with the given
 * Fragment bound as an instance.
 */
package ru.gardetra.sbis.retail.client_monitor.di

import androidx.fragment.app.Fragment
import dagger.BindsInstance
import dagger.Component
import ru.gardetra.sbis.common.di.CommonSingletonComponent
import ru.gardetra.sbis.retail.client_monitor.view.ClientMonitorFragment

/**
 * Dagger component для клиентского монитора.
 */
@Component(
    dependencies = [CommonSingletonComponent::class],
    modules = [ClientMonitorModule::class]
)
/**
 * A binding with this scope is created once per component instance.
 */
@ClientMonitorScope
internal interface ClientMonitorComponent {

    fun inject(fragment: ClientMonitorFragment)

    @Component.Factory
    interface Factory {
        /**
         * Создание [ClientMonitorComponent] компонента клиентского монитора по фрагменту.
         */
        fun create(
            commonSingletonComponent: CommonSingletonComponent,
            @BindsInstance fragment: Fragment,
        ): ClientMonitorComponent
    }

}
