package ru.gardetra.retail.sale_register.change_merchandise.presentation.view

/**
 * Элемент меню выбора единицы измерения
 */
data class MeasureUnitMenuItem(
    val title: String,
    val fraction: String?,
    val selected: Boolean,
    val clickAction: () -> Unit
)
