package ru.gardetra.retail.sale_register.discounts.data

import javax.inject.Inject

/** Скидки продажи. */
class DiscountsRepository @Inject constructor()
