/*
 * Defines the app models of available and linked price lists, and extension functions that build
 * them from controller models.
 */
package ru.gardetra.sbis.crud.sbis.pricing.model

import java.util.UUID
import ru.gardetra.sbis.pricing.generated.AvailablePricelistModel
import ru.gardetra.sbis.pricing.generated.LinkedPricelistModel
import ru.gardetra.sbis.pricing.generated.PriceEntityType

/**
 * Прайс-лист реестра "Прайс-листы".
 *
 * @property isLinked прайс-лист связан со складом.
 */
data class AvailablePriceList(
    val key: UUID,
    val id: Long,
    val name: String,
    val isHierarchic: Boolean,
    val isLinked: Boolean
)

/** Прайс-лист склада [warehouseId]. */
data class LinkedPriceList(
    val key: UUID,
    val id: Long,
    val name: String,
    val isHierarchic: Boolean,
    val warehouseId: Long
)

/**
 * isHierarchic is true only for PRICELIST_HIERARCHIC; any other entity type gives false.
 */
fun AvailablePricelistModel.map(): AvailablePriceList =
    AvailablePriceList(key, id, name, type == PriceEntityType.PRICELIST_HIERARCHIC, isLinked)

/**
 * Uses the same type rule as for available price lists, copying the warehouse id in place of the
 * link flag.
 */
fun LinkedPricelistModel.map(): LinkedPriceList =
    LinkedPriceList(key, id, name, type == PriceEntityType.PRICELIST_HIERARCHIC, warehouseId)
