package ru.gardetra.sbis.business.business_retail.domain.theme

import javax.inject.Inject

/** Тема экранов отчетов. */
class RetailThemeProvider @Inject constructor()
