package ru.gardetra.sbis.retail.production_monitor.di

import androidx.fragment.app.Fragment

import dagger.BindsInstance
import dagger.Component

import ru.gardetra.sbis.common.di.CommonSingletonComponent
import ru.gardetra.sbis.retail.production_monitor.view.ProductionMonitorFragment

/**
 * Компонент модуля экрана "Монитор производства".
 */
@ProductionMonitorScope
@Component(
    dependencies = [CommonSingletonComponent::class],
    modules = [ProductionMonitorModule::class]
)
/**
 * Lives within ProductionMonitorScope, so scoped bindings are created once per component instance.
 * CommonSingletonComponent must be supplied explicitly through the factory.
 */
internal interface ProductionMonitorComponent {

    /**
     * Инициализировать [ProductionMonitorFragment].
     * @param fragment фрагмент
     */
    fun inject(fragment: ProductionMonitorFragment)

    /**
     * Фабрика для [ProductionMonitorComponent].
     */
    @Component.Factory
    interface Factory {
        /**
         * Метод создания компонента.
         * @param commonSingletonComponent Общий компонент-зависимость
         * @param fragment Фрагмент
         */
        fun create(
            commonSingletonComponent: CommonSingletonComponent,
            @BindsInstance fragment: Fragment
        ) : ProductionMonitorComponent
    }
}
