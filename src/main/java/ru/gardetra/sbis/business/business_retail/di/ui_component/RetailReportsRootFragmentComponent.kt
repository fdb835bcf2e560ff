package ru.gardetra.sbis.business.business_retail.di.ui_component

import dagger.Subcomponent
import ru.gardetra.sbis.business.business_retail.di.ui_component.modules.`RetailFragmentsModule_ChartFragmentInjector$retail_report_multRelease`
import ru.gardetra.sbis.business.business_retail.domain.sales_employee.packer.TopSalesEmployeeInteractorImpl
import ru.gardetra.sbis.business.business_retail.ui.root.RetailReportsRootFragment

/** Компонент корневого экрана отчетов; дочерние экраны получают зависимости через его инжектор. */
@Subcomponent(modules = [`RetailFragmentsModule_ChartFragmentInjector$retail_report_multRelease`::class])
internal interface RetailReportsRootFragmentComponent {

    val topSalesEmployeeInteractor: TopSalesEmployeeInteractorImpl

    fun inject(fragment: RetailReportsRootFragment)

    @Subcomponent.Builder
    interface Builder {
        fun build(): RetailReportsRootFragmentComponent
    }
}
