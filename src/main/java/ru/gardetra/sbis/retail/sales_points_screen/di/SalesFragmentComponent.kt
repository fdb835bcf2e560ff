/*
 * Dagger component for one SalesPointFragment: its builder takes the shared
 * CommonSingletonComponent and binds the fragment instance itself, so SalesFragmentModule can read
 * the fragment's arguments.
 */
package ru.gardetra.sbis.retail.sales_points_screen.di

import dagger.BindsInstance
import dagger.Component
import ru.gardetra.sbis.common.di.CommonSingletonComponent
import ru.gardetra.sbis.retail.sales_points_screen.view.SalesPointFragment

@SalesFragmentScope
@Component(
    dependencies = [
        CommonSingletonComponent::class
    ],
    modules = [
        SalesFragmentModule::class,
    ]
)
interface SalesFragmentComponent {

    @Component.Builder
    interface SalesFragmentComponentBuilder {

        fun commonSingletonComponent(commonSingletonComponent: CommonSingletonComponent): SalesFragmentComponentBuilder

        fun buildComponent(): SalesFragmentComponent

        /**
         * Both builder calls are needed before buildComponent, because Dagger's generated builder
         * rejects a dependency or bound instance that was never set.
         */
        @BindsInstance
        fun salesPointFragment(fragment: SalesPointFragment): SalesFragmentComponentBuilder
    }

    fun inject(fragment: SalesPointFragment)
}
