package ru.gardetra.sbis.business.business_retail.data.sales_tree

import javax.inject.Inject

/** Общее дерево продаж из отчетов контроллера. */
class SalesOverallTreeRepository @Inject constructor()
