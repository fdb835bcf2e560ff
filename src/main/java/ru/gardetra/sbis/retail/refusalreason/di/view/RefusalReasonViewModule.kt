/*
 * Dagger module that builds the screen's interactor and router implementations. It uses values
 * that the view component gets from its component dependencies and its builder.
 */
package ru.gardetra.sbis.retail.refusalreason.di.view

import dagger.Module
import dagger.Provides
import ru.gardetra.sbis.android_ext_decl.AndroidComponent
import ru.gardetra.sbis.crud.sale.crud.refusal_reason.RefusalReasonCommandWrapper
import ru.gardetra.sbis.crud.sbis.retail_settings.crud.settings.RetailSaleSettingsCommandWrapper
import ru.gardetra.sbis.retail.refusalreason.contract.RefusalReasonDependency
import ru.gardetra.sbis.retail.refusalreason.contract.internal.RefusalReasonInteractor
import ru.gardetra.sbis.retail.refusalreason.contract.internal.RefusalReasonRouter
import ru.gardetra.sbis.retail.refusalreason.domain.interactor.RefusalReasonInteractorImpl
import ru.gardetra.sbis.retail.refusalreason.router.RefusalReasonRouterImpl

/**
 * Модуль отображения экрана причин отказа.
 */
@Module
internal class RefusalReasonViewModule {

    /**
     * This provider has no scope, so each injection point asking for RefusalReasonInteractor gets
     * a new RefusalReasonInteractorImpl over the two command wrappers.
     */
    @Provides
    internal fun provideInteractor(
        commandWrapper: RefusalReasonCommandWrapper,
        saleSettingsCommandWrapper: RetailSaleSettingsCommandWrapper
    ): RefusalReasonInteractor = RefusalReasonInteractorImpl(commandWrapper, saleSettingsCommandWrapper)

    @Provides
    internal fun provideRouter(
        androidComponent: AndroidComponent,
        dependency: RefusalReasonDependency
    ): RefusalReasonRouter = RefusalReasonRouterImpl(androidComponent, dependency)
}
