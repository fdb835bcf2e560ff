/*
 * Card search result: the number, an optional client UUID and whether the card is new.
 */
package ru.gardetra.retail.cashboxescommon.model

import java.util.UUID

data class DiscountCardSearchInfo(
    val number: String,
    val clientUUID: UUID?,
    val isNew: Boolean,
)
