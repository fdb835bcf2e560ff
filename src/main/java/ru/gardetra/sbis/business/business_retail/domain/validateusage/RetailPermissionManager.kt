package ru.gardetra.sbis.business.business_retail.domain.validateusage

import javax.inject.Inject

/** Права на отчеты. */
class RetailPermissionManager @Inject constructor()
