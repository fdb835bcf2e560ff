package ru.gardetra.sbis.business.business_retail.domain.sales_outcomes

/** Фильтр топа расходов; период берется из отчетов. */
class SalesOutcomesFilter
