package ru.gardetra.sbis.business.business_retail.domain.prefs

import javax.inject.Inject

/** Избранные точки продаж. */
class SalePointFavoriteManager @Inject constructor()
