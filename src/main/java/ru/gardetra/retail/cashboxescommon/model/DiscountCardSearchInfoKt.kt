/*
 * Maps a generated search result to DiscountCardSearchInfo field for field, with clientUuid
 * becoming clientUUID.
 */
@file:JvmName("DiscountCardSearchInfoKt")

package ru.gardetra.retail.cashboxescommon.model

import ru.gardetra.sbis.pricing.generated.DiscountCardSearchResultModel

fun DiscountCardSearchResultModel.toDomain(): DiscountCardSearchInfo = DiscountCardSearchInfo(
    number = cardNumber,
    clientUUID = clientUuid,
    isNew = isNew
)
