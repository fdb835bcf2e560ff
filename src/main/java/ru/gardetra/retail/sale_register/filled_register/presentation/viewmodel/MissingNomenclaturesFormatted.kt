package ru.gardetra.retail.sale_register.filled_register.presentation.viewmodel

/**
 * Номенклатуры, которых не хватает для продажи, списком через запятую.
 *
 * @property missingByWarehouseNomenclatures не хватает остатка на складе
 * @property missingByBatchNomenclatures     не хватает остатка в партиях
 */
data class MissingNomenclaturesFormatted(
    val missingByWarehouseNomenclatures: String,
    val missingByBatchNomenclatures: String
)
