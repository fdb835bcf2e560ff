package ru.gardetra.sbis.business.business_retail.domain.base

import javax.inject.Inject

/** Посредник между экранами отчетов. */
class RetailReportMediatorImpl @Inject constructor()
