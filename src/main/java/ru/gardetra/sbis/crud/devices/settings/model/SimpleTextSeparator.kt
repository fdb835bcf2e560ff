package ru.gardetra.sbis.crud.devices.settings.model

/**
 * Текстовый разделитель в списке точек продаж.
 */
data class SimpleTextSeparator(val text: String) : SalesItem
