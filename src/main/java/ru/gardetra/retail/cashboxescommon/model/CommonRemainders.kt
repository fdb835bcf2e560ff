package ru.gardetra.retail.cashboxescommon.model

import java.math.BigDecimal
import java.util.UUID

/** Модель остатка в номенклатуре в рамках партии общего учета */
data class CommonRemainders(
    /**
     * Идентификатор номенклатуры
     */
    val nomenclatureUuid: UUID,

    /**
     * Идентификатор партии
     */
    val batchId: Long?,

    /**
     * Количество товара в партии
     */
    val quantity: BigDecimal
)
