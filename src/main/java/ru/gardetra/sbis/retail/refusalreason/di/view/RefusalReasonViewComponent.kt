/*
 * Dagger component that injects RefusalReasonFragment. It combines the bindings exposed by
 * RefusalReasonComponent and RetailSettingsSingletonComponent with RefusalReasonViewModule, and it
 * binds the AndroidComponent and the named isTablet flag passed to its Builder.
 */
package ru.gardetra.sbis.retail.refusalreason.di.view

import dagger.BindsInstance
import dagger.Component
import javax.inject.Named
import ru.gardetra.sbis.android_ext_decl.AndroidComponent
import ru.gardetra.sbis.crud.sbis.retail_settings.di.RetailSettingsSingletonComponent
import ru.gardetra.sbis.retail.refusalreason.RefusalReasonFragment
import ru.gardetra.sbis.retail.refusalreason.di.RefusalReasonComponent

/**
 * Компонент отображения экрана причин отказа.
 */
@Component(
    modules = [RefusalReasonViewModule::class],
    dependencies = [RefusalReasonComponent::class, RetailSettingsSingletonComponent::class]
)
interface RefusalReasonViewComponent {

    /**
     * Fills the fragment's injectable members from this graph. Every value set on the Builder has
     * to be supplied before build(), or Dagger fails at build time.
     */
    fun inject(fragment: RefusalReasonFragment)

    @Component.Builder
    interface Builder {

        fun component(component: RefusalReasonComponent): Builder

        fun component(component: RetailSettingsSingletonComponent): Builder

        @BindsInstance
        fun androidComponent(androidComponent: AndroidComponent): Builder

        // Bound with the isTablet qualifier. Only injection points that also carry
        // @Named("isTablet") receive this Boolean.
        @BindsInstance
        fun isTablet(@Named("isTablet") isTablet: Boolean): Builder

        fun build(): RefusalReasonViewComponent
    }
}
