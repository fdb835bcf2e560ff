package ru.gardetra.sbis.business.business_retail.contract

import javax.inject.Inject

/** Фича модуля отчетов розницы. */
class RetailReportsFeature @Inject constructor()
