package ru.gardetra.sbis.business.business_retail.contract.dependency

import javax.inject.Inject

/** Настройки модуля отчетов. */
class RetailReportsConfiguration @Inject constructor()
