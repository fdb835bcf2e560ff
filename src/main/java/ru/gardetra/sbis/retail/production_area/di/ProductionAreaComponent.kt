/*
 * Declares the Dagger component that injects ProductionAreaFragment. It is built from a
 * CommonSingletonComponent dependency plus the fragment instance itself.
 */
package ru.gardetra.sbis.retail.production_area.di

import dagger.BindsInstance
import dagger.Component
import ru.gardetra.sbis.common.di.CommonSingletonComponent
import ru.gardetra.sbis.retail.production_area.view.ProductionAreaFragment

/**
 * Dependency Injection component для экрана рабочих мест [ProductionAreaFragment].
 *
 * **Свойства**
 * Экран зависит от [CommonSingletonComponent]
 *
 * @see ProductionAreaScope
 */
@ProductionAreaScope
@Component(
    dependencies = [CommonSingletonComponent::class],
    modules = [ProductionAreaModule::class]
)
interface ProductionAreaComponent {

    fun inject(fragment: ProductionAreaFragment)

    @Component.Builder
    interface ProductionAreaComponentBuilder {
        // Must be supplied before buildComponent, because the component declares
        // CommonSingletonComponent as a dependency.
        fun commonSingletonComponent(commonSingletonComponent: CommonSingletonComponent): ProductionAreaComponentBuilder

        // Binds the fragment into the graph so providers such as ProductionAreaModule can take it
        // as a parameter.
        @BindsInstance
        fun productionAreaFragment(productionAreaFragment: ProductionAreaFragment): ProductionAreaComponentBuilder

        fun buildComponent(): ProductionAreaComponent
    }

}
