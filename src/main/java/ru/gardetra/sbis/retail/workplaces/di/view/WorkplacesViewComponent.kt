/*
 * Declares the workplaces screen graph. It takes app-level objects from WorkplacesComponent, the
 * device id from WorkplacesViewModule, and the view model, fragment, tablet flag and company id
 * bound through the builder. The fragment injects itself to get its adapter and reads the
 * presenter, view model and router from here.
 */
package ru.gardetra.sbis.retail.workplaces.di.view

import androidx.fragment.app.Fragment
import dagger.BindsInstance
import dagger.Component
import ru.gardetra.sbis.retail.workplaces.contract.internal.WorkplacesRouter
import ru.gardetra.sbis.retail.workplaces.contract.internal.WorkplacesViewContract
import ru.gardetra.sbis.retail.workplaces.di.WorkplacesComponent
import ru.gardetra.sbis.retail.workplaces.presentation.view.WorkplacesFragment
import ru.gardetra.sbis.retail.workplaces.presentation.viewmodel.WorkplacesViewModel

/**
 * Компонент экрана рабочих мест.
 */
@Component(dependencies = [WorkplacesComponent::class], modules = [WorkplacesViewModule::class])
internal interface WorkplacesViewComponent {

    fun inject(fragment: WorkplacesFragment)

    val presenter: WorkplacesViewContract.Presenter

    val viewModel: WorkplacesViewModel

    val router: WorkplacesRouter

    @Component.Builder
    interface Builder {

        /**
         * A dependency component, not a bound instance: its getters supply the repositories and
         * services.
         */
        fun component(component: WorkplacesComponent): Builder

        @BindsInstance
        fun viewModel(viewModel: WorkplacesViewModel): Builder

        @BindsInstance
        fun androidComponent(fragment: Fragment): Builder

        @BindsInstance
        fun isTablet(isTablet: Boolean): Builder

        /** Организация точки продаж; без нее показываются рабочие места всех организаций. */
        @BindsInstance
        fun companyId(companyId: Long): Builder

        /**
         * Fails if the component, view model, fragment or tablet flag was not given.
         */
        fun build(): WorkplacesViewComponent
    }
}
