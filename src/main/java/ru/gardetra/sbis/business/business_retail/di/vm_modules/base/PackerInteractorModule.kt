/*
 * Dagger module that binds interactor interfaces to concrete implementations for the retail sales
 * lists. The first four providers build request interactors from a filter, a repository, a mapper
 * and NetworkUtils that Dagger resolves from the graph, so each of those types must be bound in
 * any component that installs this module. The last three providers build legacy list interactors
 * around a TopPackerInteractorImpl and take no repository or mapper of their own, so their data
 * comes only through that packer. Nothing here holds state; each provider returns a new instance
 * on every call.
 */
package ru.gardetra.sbis.business.business_retail.di.vm_modules.base

import dagger.Module
import dagger.Provides

import ru.gardetra.sbis.business.business_retail.data.sale_point.SalePointRepository
import ru.gardetra.sbis.business.business_retail.data.sale_point.mapper.SalePointListMapper
import ru.gardetra.sbis.business.business_retail.data.sales_kkt.SalesKktRepository
import ru.gardetra.sbis.business.business_retail.data.sales_kkt.mapper.SalesKktListMapper
import ru.gardetra.sbis.business.business_retail.data.sales_tree.SalesTreeRepository
import ru.gardetra.sbis.business.business_retail.data.sales_tree.mapper.SalesListMapper
import ru.gardetra.sbis.business.business_retail.data.shift_list.ShiftListRepository
import ru.gardetra.sbis.business.business_retail.data.shift_list.mapper.ShiftListMapper
import ru.gardetra.sbis.business.business_retail.domain.salepoint.SalePointListFilter
import ru.gardetra.sbis.business.business_retail.domain.salepoint.SalePointPagedInteractorImpl
import ru.gardetra.sbis.business.business_retail.domain.salepoint.SalePointPagedListResult
import ru.gardetra.sbis.business.business_retail.domain.sales_employee.SalesEmployeeListResult
import ru.gardetra.sbis.business.business_retail.domain.sales_employee.SellersSalesListFilter
import ru.gardetra.sbis.business.business_retail.domain.sales_employee.packer.TopSalesEmployeeInteractorImpl
import ru.gardetra.sbis.business.business_retail.domain.sales_kkt.SalesKktInteractorImpl
import ru.gardetra.sbis.business.business_retail.domain.sales_kkt.SalesKktListFilter
import ru.gardetra.sbis.business.business_retail.domain.sales_kkt.SalesKktListResult
import ru.gardetra.sbis.business.business_retail.domain.sales_nomenclature.ProductListFilter
import ru.gardetra.sbis.business.business_retail.domain.sales_nomenclature.ProductListResult
import ru.gardetra.sbis.business.business_retail.domain.sales_nomenclature.packer.TopProductTreeListInteractorImpl
import ru.gardetra.sbis.business.business_retail.domain.sales_outcomes.SalesOutcomesFilter
import ru.gardetra.sbis.business.business_retail.domain.sales_outcomes.SalesOutcomesListResult
import ru.gardetra.sbis.business.business_retail.domain.sales_outcomes.packer.TopSalesOutcomesInteractorImpl
import ru.gardetra.sbis.business.business_retail.domain.sales_tree.SalesListFilter
import ru.gardetra.sbis.business.business_retail.domain.sales_tree.SalesListResult
import ru.gardetra.sbis.business.business_retail.domain.sales_tree.SalesTreeListInteractor
import ru.gardetra.sbis.business.business_retail.domain.shift_list.ShiftListFilter
import ru.gardetra.sbis.business.business_retail.domain.shift_list.ShiftListInteractorImpl
import ru.gardetra.sbis.business.business_retail.domain.shift_list.ShiftListResult
import ru.gardetra.sbis.business.business_retail.domain.top_packer.TopPackerInteractorImpl
import ru.gardetra.sbis.business.common.domain.interactor.RequestInteractor
import ru.gardetra.sbis.business.common.domain.interactor.legacy.LegacyCrudListInteractor
import ru.gardetra.sbis.common.util.NetworkUtils

/**
 * Модуль для зависимостей интеракторов.
 *
 */
@Module
internal class PackerInteractorModule {

    /**
     * Despite its name, this binds RequestInteractor<SalePointPagedListResult,
     * SalePointListFilter> to the paged sale point implementation, passing its four arguments in
     * the order received.
     */
    @Provides
    internal fun provideCompanyInteractor(filter: SalePointListFilter,
                                          repository: SalePointRepository,
                                          mapper: SalePointListMapper,
                                          networkUtils: NetworkUtils):
            RequestInteractor<SalePointPagedListResult, SalePointListFilter> =
        SalePointPagedInteractorImpl(filter, repository, mapper, networkUtils)

    /**
     * Binds the KKT sales request interactor, so injection sites must ask for
     * RequestInteractor<SalesKktListResult, SalesKktListFilter> exactly, since Dagger matches on
     * the full generic type.
     */
    @Provides
    internal fun provideSalesKktInteractor(filter: SalesKktListFilter,
                                          repository: SalesKktRepository,
                                          mapper: SalesKktListMapper,
                                          networkUtils: NetworkUtils): RequestInteractor<SalesKktListResult, SalesKktListFilter> =
            SalesKktInteractorImpl(filter, repository, mapper, networkUtils)

   /**
    * Unlike the other constructors, SalesTreeListInteractor takes the repository before the
    * filter, so the arguments are swapped here. The filter is star-projected, so the bound type is
    * RequestInteractor<SalesListResult, SalesListFilter<*>> and a request with a concrete filter
    * type argument will not match it.
    */
   @Provides
    internal fun provideSalesTreeInteractor(filter: SalesListFilter<*>,
                                           repository: SalesTreeRepository,
                                           mapper: SalesListMapper,
                                           networkUtils: NetworkUtils): RequestInteractor<SalesListResult, SalesListFilter<*>> =
        SalesTreeListInteractor(repository, filter, mapper, networkUtils)

    /**
     * Binds the shift list request interactor from its filter, repository, mapper and network
     * utilities, passed in the constructor's order.
     */
    @Provides
    internal fun provideShiftListInteractor(filter: ShiftListFilter,
                                          repository: ShiftListRepository,
                                          mapper: ShiftListMapper,
                                          networkUtils: NetworkUtils): RequestInteractor<ShiftListResult, ShiftListFilter> =
        ShiftListInteractorImpl(filter, repository, mapper, networkUtils)

    /**
     * The product top list is served only by the packer interactor. Callers get the
     * LegacyCrudListInteractor interface, not the implementation.
     */
    @Provides
     internal fun provideTopProductTreeListInteractor(
            packerInteractor: TopPackerInteractorImpl
    ): LegacyCrudListInteractor<ProductListResult, ProductListFilter> =
            TopProductTreeListInteractorImpl(packerInteractor)

    /**
     * The sellers top list wraps the same packer type as the product and outcomes providers.
     */
    @Provides
    internal fun provideTopSalesEmployeeInteractor(
            packerInteractor: TopPackerInteractorImpl
    ): LegacyCrudListInteractor<SalesEmployeeListResult, SellersSalesListFilter> =
            TopSalesEmployeeInteractorImpl(packerInteractor)

    /**
     * The outcomes top list is the third adapter over TopPackerInteractorImpl. Its result and
     * filter types must match the ones this wrapper implements.
     */
    @Provides
    internal fun provideTopSalesOutcomesInteractor(
            packerInteractor: TopPackerInteractorImpl
    ): LegacyCrudListInteractor<SalesOutcomesListResult, SalesOutcomesFilter> =
            TopSalesOutcomesInteractorImpl(packerInteractor)
}
