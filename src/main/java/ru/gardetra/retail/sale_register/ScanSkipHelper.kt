package ru.gardetra.retail.sale_register

import androidx.fragment.app.Fragment

/**
 * Пропуск сканирования кода маркировки товара группы [markedProductionGroup] в диалоге [fragment] продажи ([isSale])
 * или при создании позиции ([createNewPosition]).
 */
class ScanSkipHelper(
    private val fragment: Fragment,
    private val markedProductionGroup: String?,
    private val isSale: Boolean,
    private val createNewPosition: Boolean
)
