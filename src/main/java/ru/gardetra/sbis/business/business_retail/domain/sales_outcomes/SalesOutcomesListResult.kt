package ru.gardetra.sbis.business.business_retail.domain.sales_outcomes

/** Топ расходов. */
class SalesOutcomesListResult
