/*
 * Dagger module that builds the refusal-reason stack for the sale service. The SaleMobileService
 * provider yields a facade provider, and the repository is built on that facade. The list command
 * joins the repository with the list mapper, and the command wrapper takes both the repository and
 * that command. No binding here carries a scope, so Dagger creates a fresh object for every
 * injection. The repository inside the wrapper and the one inside the list command are therefore
 * separate instances.
 */
package ru.gardetra.sbis.crud.sale.di.repository

import android.content.Context

import dagger.Module
import dagger.Provides

import ru.gardetra.sbis.common.data.DependencyProvider
import ru.gardetra.sbis.common.modelmapper.BaseModelMapper
import ru.gardetra.sbis.crud.sale.crud.refusal_reason.RefusalReasonCommandWrapper
import ru.gardetra.sbis.crud.sale.crud.refusal_reason.RefusalReasonCommandWrapperImpl
import ru.gardetra.sbis.crud.sale.crud.refusal_reason.RefusalReasonListFilter
import ru.gardetra.sbis.crud.sale.crud.refusal_reason.RefusalReasonRepository
import ru.gardetra.sbis.crud.sale.crud.refusal_reason.RefusalReasonRepositoryImpl
import ru.gardetra.sbis.crud.sale.crud.refusal_reason.command.RefusalReasonListCommand
import ru.gardetra.sbis.crud.sale.crud.refusal_reason.mapper.RefusalReasonListMapper
import ru.gardetra.sbis.crud.sale.crud.refusal_reason.mapper.RefusalReasonMapper
import ru.gardetra.sbis.crud.sale.model.RefusalReason
import ru.gardetra.sbis.mvp.data.model.PagedListResult
import ru.gardetra.sbis.mvp.interactor.crudinterface.command.ListObservableCommand
import ru.gardetra.sbis.sale.mobile.generated.RefusalReasonFacade
import ru.gardetra.sbis.sale.mobile.generated.RefusalReasonFilter
import ru.gardetra.sbis.sale.mobile.generated.RefusalReasonListResult
import ru.gardetra.sbis.sale.mobile.generated.RefusalReasonModel
import ru.gardetra.sbis.sale.mobile.generated.SaleMobileService

/**
 * Модуль зависимостей для репозитория причин отказа sbis.sale
 */
@Module
internal class RefusalReasonModule {

    /**
     * The repository receives the facade provider rather than a facade, so it decides when the
     * facade is actually obtained.
     */
    @Provides
    internal fun provideRepository(
        manager: DependencyProvider<RefusalReasonFacade>
    ): RefusalReasonRepository = RefusalReasonRepositoryImpl(manager)

    @Provides
    internal fun provideCommandWrapper(
        repository: RefusalReasonRepository,
        listCommand: ListObservableCommand<PagedListResult<RefusalReason>, RefusalReasonFilter>
    ): RefusalReasonCommandWrapper = RefusalReasonCommandWrapperImpl(repository, listCommand)

    @Provides
    internal fun provideFilter(): RefusalReasonListFilter =
        RefusalReasonListFilter()

    /**
     * Dagger fills the mapper from provideListMapper, since that is the only binding here of this
     * exact generic type.
     */
    @Provides
    internal fun provideListCommand(
        repository: RefusalReasonRepository,
        mapper: BaseModelMapper<RefusalReasonListResult, PagedListResult<RefusalReason>>
    ): ListObservableCommand<PagedListResult<RefusalReason>, RefusalReasonFilter> =
        RefusalReasonListCommand(repository, mapper)

    @Provides
    internal fun provideMapper(context: Context):
            BaseModelMapper<RefusalReasonModel, RefusalReason> =
        RefusalReasonMapper(context)

    @Provides
    internal fun provideListMapper(context: Context):
            BaseModelMapper<RefusalReasonListResult, PagedListResult<RefusalReason>> =
        RefusalReasonListMapper(context)

    /**
     * The facade call sits inside a lambda, so service.get() and refusalReason() run only when
     * that lambda is invoked, not while this binding is built.
     */
    @Provides
    internal fun provideManager(service: DependencyProvider<SaleMobileService>):
            DependencyProvider<RefusalReasonFacade> = DependencyProvider.create { service.get().refusalReason() }

}
