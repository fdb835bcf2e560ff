/*
 * Declares the Dagger component that injects the authorization-code dialog fragment, with the
 * common singleton component as a dependency. The fragment itself is a bound instance. Both must
 * be given to the builder before buildComponent is called.
 */
package ru.gardetra.sbis.retail.authorization_code.di

import dagger.BindsInstance
import dagger.Component

import ru.gardetra.sbis.common.di.CommonSingletonComponent
import ru.gardetra.sbis.retail.authorization_code.view.AuthorizationCodeDialogFragment

@Component(
        modules = [AuthorizationCodeDialogModule::class],
        dependencies = [CommonSingletonComponent::class]
)
@AuthorizationCodeDialogScope
interface AuthorizationCodeDialogComponent {

    fun inject(fragment: AuthorizationCodeDialogFragment)

    @Component.Builder
    interface AuthorizationDialogComponentBuilder {

        // Binding the fragment lets the module inspect its parent fragment or activity.
        @BindsInstance
        fun authorizationDialogFragment(fragment: AuthorizationCodeDialogFragment): AuthorizationDialogComponentBuilder

        fun commonSingletonComponent(component: CommonSingletonComponent): AuthorizationDialogComponentBuilder

        fun buildComponent(): AuthorizationCodeDialogComponent
    }
}
