package ru.gardetra.sbis.business.business_retail.data.sales_outcomes

import javax.inject.Inject

/** Расходы из отчетов контроллера. */
class SalesOutcomesRepository @Inject constructor()
