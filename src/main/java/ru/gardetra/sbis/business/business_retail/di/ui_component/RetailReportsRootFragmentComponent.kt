/*
 * Dagger subcomponent for the root reports screen. It installs the chart fragment injector module
 * and PackerInteractorModule, exposes three list interactors to its callers, and injects the root
 * fragment. Its builder binds a shift-list filter and a sales-list filter as instances, so any
 * binding in this graph that asks for those types receives exactly the objects given to the
 * builder.
 */
package ru.gardetra.sbis.business.business_retail.di.ui_component

import dagger.BindsInstance
import dagger.Subcomponent
import ru.gardetra.sbis.business.business_retail.di.ui_component.modules.`RetailFragmentsModule_ChartFragmentInjector$retail_report_multRelease`
import ru.gardetra.sbis.business.business_retail.di.vm_modules.base.PackerInteractorModule
import ru.gardetra.sbis.business.business_retail.domain.sales_employee.SalesEmployeeListResult
import ru.gardetra.sbis.business.business_retail.domain.sales_employee.SellersSalesListFilter
import ru.gardetra.sbis.business.business_retail.domain.sales_tree.SalesListFilter
import ru.gardetra.sbis.business.business_retail.domain.sales_tree.SalesListResult
import ru.gardetra.sbis.business.business_retail.domain.shift_list.ShiftListFilter
import ru.gardetra.sbis.business.business_retail.domain.shift_list.ShiftListResult
import ru.gardetra.sbis.business.common.domain.interactor.RequestInteractor
import ru.gardetra.sbis.business.common.domain.interactor.legacy.LegacyCrudListInteractor
import ru.gardetra.sbis.business.business_retail.ui.root.RetailReportsRootFragment

/** Компонент корневого экрана отчетов; дочерние экраны получают зависимости через его инжектор. */
@Subcomponent(modules = [`RetailFragmentsModule_ChartFragmentInjector$retail_report_multRelease`::class, PackerInteractorModule::class])
internal interface RetailReportsRootFragmentComponent {

    /**
     * Provision methods like this one let code that holds the component get an interactor
     * directly, without going through inject.
     */
    val shiftListInteractor: RequestInteractor<ShiftListResult, ShiftListFilter>

    /**
     * The filter type is star-projected, so this matches whatever SalesListFilter<*> the builder
     * received, whatever its folder type.
     */
    val salesTreeInteractor: RequestInteractor<SalesListResult, SalesListFilter<*>>

    /**
     * Unlike the two above, this is a LegacyCrudListInteractor, and the builder binds no
     * SellersSalesListFilter instance for it.
     */
    val topSalesEmployeeInteractor: LegacyCrudListInteractor<SalesEmployeeListResult, SellersSalesListFilter>

    fun inject(fragment: RetailReportsRootFragment)

    /**
     * The filter setters can be called in any order, but Dagger's generated build() throws
     * IllegalStateException if a non-nullable bound instance was never set.
     */
    @Subcomponent.Builder
    interface Builder {
        /** Фильтры списков экрана: у каждого интерактора модуля свой. */
        @BindsInstance
        fun shiftListFilter(filter: ShiftListFilter): Builder

        // If a setter is called twice, the last value given is the one bound.
        @BindsInstance
        fun salesListFilter(filter: SalesListFilter<*>): Builder

        // Call this only after both filters have been set.
        fun build(): RetailReportsRootFragmentComponent
    }
}
