/*
 * Converts generated pricing card data into DiscountCardInfoFull.
 */
@file:JvmName("DiscountCardInfoFullKt")

package ru.gardetra.retail.cashboxescommon.model

import ru.gardetra.sbis.pricing.generated.DiscountCardModel
import ru.gardetra.sbis.pricing.generated.EmissionData

/**
 * The card number comes from the model itself; every other field is read from its emission data.
 */
fun DiscountCardModel.toDomain(): DiscountCardInfoFull = DiscountCardInfoFull(
    number = cardNumber,
    emissionName = emissionData.name,
    image = emissionData.image,
    discounts = emissionData.discounts,
    requiredClientData = emissionData.requiredClientData.toDomain()
)

/**
 * Use this when there is emission data but no card model; the caller supplies the card number.
 */
fun EmissionData.toDomain(cardNumber: String): DiscountCardInfoFull = DiscountCardInfoFull(
    number = cardNumber,
    emissionName = name,
    image = image,
    discounts = discounts,
    requiredClientData = requiredClientData.toDomain()
)
