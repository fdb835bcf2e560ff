package ru.gardetra.sbis.business.business_retail.data

import javax.inject.Inject

/** Хэши фильтров отчетов для подписки на обновления. */
class RetailHashFilterProvider @Inject constructor()
