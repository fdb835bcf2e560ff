package ru.gardetra.sbis.business.business_retail.contract

import javax.inject.Inject

/** Источник выручки продаж для других модулей. */
class SaleRevenueDataSource @Inject constructor()
