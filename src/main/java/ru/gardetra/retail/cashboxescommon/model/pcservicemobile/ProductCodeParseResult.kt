package ru.gardetra.retail.cashboxescommon.model.pcservicemobile

import ru.gardetra.retail.cashboxescommon.model.ErrorDetailed

/**
 * Результат разбора отсканированного кода: блоки маркировки или ошибка.
 */
data class ProductCodeParseResult(
    val productCodes: List<ProductCode>,
    val errorDetailed: ErrorDetailed?
)
