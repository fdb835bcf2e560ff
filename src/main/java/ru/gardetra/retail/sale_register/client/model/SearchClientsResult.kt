package ru.gardetra.retail.sale_register.client.model

import java.math.BigDecimal
import ru.gardetra.retail.cashboxescommon.model.client.Client
import ru.gardetra.retail.cashboxescommon.model.client.toDomain
import ru.gardetra.sbis.retail_presto.g.ModelClientWithCard

/**
 * Найденный клиент, номер его дисконтной карты и остаток бонусов.
 */
data class SearchClientsResult(
    val client: Client,
    val cardNumber: String?,
    val availableBonus: BigDecimal
)

/** Только для результата с клиентом. */
fun ModelClientWithCard.toDomain(): SearchClientsResult =
    SearchClientsResult(client!!.toDomain(), card?.cardNumber, availableBonus)
