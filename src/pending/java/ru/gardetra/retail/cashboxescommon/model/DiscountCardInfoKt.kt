/*
 * Maps the generated sale card info to the Parcelable DiscountCardInfo; the generated clientId
 * becomes clientUUID, and the other fields keep their names.
 */
@file:JvmName("DiscountCardInfoKt")

package ru.gardetra.retail.cashboxescommon.model

import ru.gardetra.sbis.sale.mobile.generated.DiscountCardInfo as PcsDiscountCardInfo

fun PcsDiscountCardInfo.toDomain(): DiscountCardInfo = DiscountCardInfo(
    number = number,
    clientName = clientName,
    clientUUID = clientId,
    emissionName = emissionName,
    image = image,
)
