package ru.gardetra.sbis.crud.sale.model

/**
 * Системное предупреждение ККТ.
 */
data class KkmWarningInside(val title: String, val message: String)
