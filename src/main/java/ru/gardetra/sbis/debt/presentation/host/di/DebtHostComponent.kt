/*
 * Dagger component that takes DebtComponent as a dependency and binds AndroidComponent as an
 * instance, so DebtHostModule can build a DebtRouter from it for inject.
 */
package ru.gardetra.sbis.debt.presentation.host.di

import dagger.BindsInstance
import dagger.Component
import ru.gardetra.sbis.android_ext_decl.AndroidComponent
import ru.gardetra.sbis.debt.di.DebtComponent
import ru.gardetra.sbis.debt.presentation.host.DebtHostFragment

/**
 * Компонент хоста экрана долгов.
 */
@Component(modules = [DebtHostModule::class], dependencies = [DebtComponent::class])
interface DebtHostComponent {

    fun inject(fragment: DebtHostFragment)

    @Component.Factory
    interface Factory {
        // Both arguments are required to create the component; androidComponent becomes directly
        // injectable, while debtComponent only exposes what it declares.
        fun create(debtComponent: DebtComponent, @BindsInstance androidComponent: AndroidComponent): DebtHostComponent
    }
}
