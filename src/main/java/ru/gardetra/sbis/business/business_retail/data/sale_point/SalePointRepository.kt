package ru.gardetra.sbis.business.business_retail.data.sale_point

import javax.inject.Inject

/** Продажи по точкам продаж из отчетов контроллера. */
class SalePointRepository @Inject constructor()
