package ru.gardetra.sbis.business.business_retail.data.sales_kkt

import javax.inject.Inject

/** Продажи по кассам из отчетов контроллера. */
class SalesKktRepository @Inject constructor()
