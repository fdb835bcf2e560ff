package ru.gardetra.sbis.business.business_retail.domain.sales_nomenclature

/** Топ проданных товаров. */
class ProductListResult
