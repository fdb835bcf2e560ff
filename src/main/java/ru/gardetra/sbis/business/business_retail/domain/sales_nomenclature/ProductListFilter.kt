package ru.gardetra.sbis.business.business_retail.domain.sales_nomenclature

/** Фильтр топа проданных товаров; период берется из отчетов. */
class ProductListFilter
