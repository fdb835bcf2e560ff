package ru.gardetra.sbis.business.business_retail.di.ui_component

import dagger.Subcomponent
import ru.gardetra.sbis.business.business_retail.domain.sales_employee.SalesEmployeeListResult
import ru.gardetra.sbis.business.business_retail.domain.sales_employee.SellersSalesListFilter
import ru.gardetra.sbis.business.common.domain.interactor.legacy.LegacyCrudListInteractor

/** Компонент корневого экрана отчетов. */
@Subcomponent
interface RetailReportsRootFragmentComponent {

    val topSalesEmployeeInteractor: LegacyCrudListInteractor<SalesEmployeeListResult, SellersSalesListFilter>

    @Subcomponent.Builder
    interface Builder {
        fun build(): RetailReportsRootFragmentComponent
    }
}
