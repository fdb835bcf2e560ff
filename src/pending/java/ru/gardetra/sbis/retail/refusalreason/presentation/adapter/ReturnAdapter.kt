package ru.gardetra.sbis.retail.refusalreason.presentation.adapter

/**
 * Адаптер для отображения списка с причинами для возврата выбранных товаров.
 */
internal class ReturnAdapter : AbstractRefusalReasonAdapter()
