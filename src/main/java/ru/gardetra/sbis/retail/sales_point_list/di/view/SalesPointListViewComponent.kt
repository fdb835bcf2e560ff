/*
 * Declares the Dagger component for the sales point list screen. It depends on
 * SalesPointListComponent for its services, takes the view model, fragment and tablet flag as
 * bound instances, and exposes the presenter, view model and router alongside fragment injection.
 */
package ru.gardetra.sbis.retail.sales_point_list.di.view

import androidx.fragment.app.Fragment
import dagger.BindsInstance
import dagger.Component
import ru.gardetra.sbis.retail.sales_point_list.contract.internal.SalesPointListRouter
import ru.gardetra.sbis.retail.sales_point_list.contract.internal.SalesPointListViewContract
import ru.gardetra.sbis.retail.sales_point_list.di.SalesPointListComponent
import ru.gardetra.sbis.retail.sales_point_list.presentation.view.SalesPointListFragment
import ru.gardetra.sbis.retail.sales_point_list.presentation.viewmodel.SalesPointListViewModel

/**
 * Компонент экрана списка точек продаж.
 */
@Component(dependencies = [SalesPointListComponent::class])
internal interface SalesPointListViewComponent {

    fun inject(fragment: SalesPointListFragment)

    val presenter: SalesPointListViewContract.Presenter

    val viewModel: SalesPointListViewModel

    val router: SalesPointListRouter

    @Component.Builder
    interface Builder {

        fun component(component: SalesPointListComponent): Builder

        @BindsInstance
        fun viewModel(viewModel: SalesPointListViewModel): Builder

        @BindsInstance
        fun androidComponent(fragment: Fragment): Builder

        @BindsInstance
        fun isTablet(isTablet: Boolean): Builder

        /**
         * Fails if any of the four setters above was not called.
         */
        fun build(): SalesPointListViewComponent
    }
}
