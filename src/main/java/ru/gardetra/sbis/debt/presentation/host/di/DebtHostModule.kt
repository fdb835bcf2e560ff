/*
 * Provides DebtRouter as a DebtRouterImpl over the bound AndroidComponent; unscoped, so each
 * injection gets a new router.
 */
package ru.gardetra.sbis.debt.presentation.host.di

import dagger.Module
import dagger.Provides
import ru.gardetra.sbis.android_ext_decl.AndroidComponent
import ru.gardetra.sbis.debt.router.DebtRouter
import ru.gardetra.sbis.debt.router.DebtRouterImpl

@Module
class DebtHostModule {

    @Provides
    fun provideDeptRouter(androidComponent: AndroidComponent): DebtRouter = DebtRouterImpl(androidComponent)
}
