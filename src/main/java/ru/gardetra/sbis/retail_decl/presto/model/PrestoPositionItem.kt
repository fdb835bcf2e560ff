package ru.gardetra.sbis.retail_decl.presto.model

import java.math.BigDecimal
import java.util.UUID

/**
 * Позиция заказа: блюдо, его цена, количество, состояние приготовления и состав.
 */
data class PrestoPositionItem(
    val id: UUID,
    val catalogId: Long,
    val catalogUuid: UUID,
    val price: BigDecimal,
    val totalPrice: BigDecimal,
    val minutes: Byte,
    val name: String,
    val note: String,
    val expired: Boolean,
    val quantity: BigDecimal,
    val isWeight: Boolean,
    val abbreviation: String,
    val confirmDelete: Boolean,
    val state: SalePositionState,
    val priority: SalePositionPriority,
    val composition: List<SalePositionComposition>
)

/** Строка состава позиции. */
data class SalePositionComposition(
    val quantity: BigDecimal,
    val name: String,
    val isWeight: Boolean
)

/** Очередность подачи позиции. */
enum class SalePositionPriority { DEFAULT, SECOND, THIRD, FOURTH }

/** Состояние приготовления позиции. */
enum class SalePositionState { READY, COOKING, BROUGHT, OTHER }
