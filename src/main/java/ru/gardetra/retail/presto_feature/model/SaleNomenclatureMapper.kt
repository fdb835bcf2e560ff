/*
 * Converts controller-generated sale nomenclature types into the retail presentation models, with
 * one extension function per type. The position mapper copies most fields one to one and wraps
 * price, total price and quantity in BigDecimal. It delegates state, priority and each composition
 * entry to the smaller mappers below.
 */
package ru.gardetra.retail.presto_feature.model

import java.math.BigDecimal
import ru.gardetra.sbis.presto.g.SaleNomenclatureItemPosition
import ru.gardetra.sbis.presto.g.SaleNomenclatureItemPositionComposition
import ru.gardetra.sbis.presto.g.SaleNomenclatureItemPositionState
import ru.gardetra.sbis.presto_common.generated.ProductionNomenclatureQueuePriority
import ru.gardetra.sbis.retail_decl.presto.model.PrestoPositionItem
import ru.gardetra.sbis.retail_decl.presto.model.SalePositionComposition
import ru.gardetra.sbis.retail_decl.presto.model.SalePositionPriority
import ru.gardetra.sbis.retail_decl.presto.model.SalePositionState

/**
 * map keeps the order of composition entries, and an empty composition list yields an empty list.
 */
fun SaleNomenclatureItemPosition.toPrestoSalePositionItem(): PrestoPositionItem = PrestoPositionItem(
    id = this.id,
    catalogId = this.catalogId,
    catalogUuid = this.catalogUuid,
    price = BigDecimal(this.price),
    totalPrice = BigDecimal(this.totalPrice),
    minutes = this.minutes,
    name = this.name,
    note = this.note,
    expired = this.expired,
    quantity = BigDecimal(this.quantity),
    isWeight = this.isWeight,
    abbreviation = this.abbreviation,
    confirmDelete = this.confirmDelete,
    state = this.state.toSalePositionState(),
    priority = this.priority.toSalePositionPriority(),
    composition = this.composition.map { it.toSalePositionComposition() }
)

fun SaleNomenclatureItemPositionComposition.toSalePositionComposition() = SalePositionComposition(
    quantity = BigDecimal(this.quantity),
    name = this.name,
    isWeight = this.isWeight
)

/**
 * Constants map by identical name. The when has no else branch, so adding a constant to the
 * controller enum stops compilation here until a matching case is added.
 */
fun ProductionNomenclatureQueuePriority.toSalePositionPriority(): SalePositionPriority = when (this) {
    ProductionNomenclatureQueuePriority.DEFAULT -> SalePositionPriority.DEFAULT
    ProductionNomenclatureQueuePriority.SECOND -> SalePositionPriority.SECOND
    ProductionNomenclatureQueuePriority.THIRD -> SalePositionPriority.THIRD
    ProductionNomenclatureQueuePriority.FOURTH -> SalePositionPriority.FOURTH
}

/**
 * Maps by identical name, so COOKING stays COOKING. Like the priority mapper, it must list every
 * constant to compile.
 */
fun SaleNomenclatureItemPositionState.toSalePositionState(): SalePositionState = when (this) {
    SaleNomenclatureItemPositionState.READY -> SalePositionState.READY
    SaleNomenclatureItemPositionState.COOKING -> SalePositionState.COOKING
    SaleNomenclatureItemPositionState.BROUGHT -> SalePositionState.BROUGHT
    SaleNomenclatureItemPositionState.OTHER -> SalePositionState.OTHER
}
