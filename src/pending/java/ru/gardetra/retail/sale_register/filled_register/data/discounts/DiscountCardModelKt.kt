@file:JvmName("DiscountCardModelKt")

package ru.gardetra.retail.sale_register.filled_register.data.discounts

import ru.gardetra.sbis.pricing.generated.DiscountCardModel as SbisDiscountCardModel

/** Маппинг на модель слоя домена [DiscountCardModel]. */
internal fun SbisDiscountCardModel.toDomain(): DiscountCardModel {
    // Mapped required client data is rebuilt into a HashSet, so entries that map to equal
    // ClientDataField values collapse into one; a null localStatus stays null.
    return DiscountCardModel(
        modelUuid = modelUuid,
        cardId = cardId,
        cardNumber = cardNumber,
        cardLocked = cardLocked,
        cardStartDate = cardStartDate,
        clientId = clientId,
        clientName = clientName,
        emissionId = emissionId,
        emissionUuid = emissionUuid,
        emissionName = emissionName,
        emissionLocked = emissionLocked,
        emissionStartDate = emissionStartDate,
        emissionEndDate = emissionEndDate,
        emissionDiscounts = emissionDiscounts.map { it.toDomain() },
        salesCost = salesCost,
        salesCount = salesCount,
        availableBonusBalance = availableBonusBalance,
        totalBonusBalance = totalBonusBalance,
        fromCloud = fromCloud,
        isNew = isNew,
        requiredClientData = requiredClientData.map { it.toDomain() }.toHashSet(),
        localStatus = localStatus?.toDomain()
    )
}
