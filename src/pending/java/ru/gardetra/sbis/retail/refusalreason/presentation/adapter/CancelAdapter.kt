package ru.gardetra.sbis.retail.refusalreason.presentation.adapter

/**
 * Адаптер для отображения списка с причинами для отмены чека.
 */
internal class CancelAdapter : AbstractRefusalReasonAdapter()
