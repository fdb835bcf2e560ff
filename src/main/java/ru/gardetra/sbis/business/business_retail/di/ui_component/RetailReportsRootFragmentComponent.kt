package ru.gardetra.sbis.business.business_retail.di.ui_component

import dagger.Subcomponent
import ru.gardetra.sbis.business.business_retail.domain.sales_employee.packer.TopSalesEmployeeInteractorImpl

/** Компонент корневого экрана отчетов. */
@Subcomponent
internal interface RetailReportsRootFragmentComponent {

    val topSalesEmployeeInteractor: TopSalesEmployeeInteractorImpl

    @Subcomponent.Builder
    interface Builder {
        fun build(): RetailReportsRootFragmentComponent
    }
}
