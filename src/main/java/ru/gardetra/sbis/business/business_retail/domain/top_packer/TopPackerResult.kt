package ru.gardetra.sbis.business.business_retail.domain.top_packer

import ru.gardetra.sbis.business.business_retail.domain.sales_employee.SalesEmployeeListResult
import ru.gardetra.sbis.business.business_retail.domain.sales_nomenclature.ProductListResult
import ru.gardetra.sbis.business.business_retail.domain.sales_outcomes.SalesOutcomesListResult

/** Общий результат топов отчетов; товаров и расходов касса не записывает, их списков нет. */
data class TopPackerResult(
    val employeeResult: SalesEmployeeListResult,
    val productResult: ProductListResult? = null,
    val outcomesResult: SalesOutcomesListResult? = null
)
