package ru.gardetra.retail.cashboxescommon.ui.searchmerch

import java.math.BigDecimal

import ru.gardetra.retail.cashboxescommon.utils.extensions.toQuantityBigDecimal

/**
 * Обработчик создания footer view для списка найденных номенклатур.
 *
 */
internal object SearchMerchandiseFooterViewProvider {

    const val MAX_RESULTS_ON_SCREEN = 3

    private fun convertToBigDecimal(string: String): BigDecimal? {
        return try {
            // A comma is accepted as the decimal separator, so "1,5" parses as 1.5.
            val correctedString = string.replace(",", ".")
            correctedString.toQuantityBigDecimal()
        } catch (e: NumberFormatException) {
            // A query that cannot be parsed gives null, which hides the change-quantity action.
            null
        }
    }

    /**
     * Создание footer view.
     *
     * @param query Значение количества из ввода и точка входа в изменение количества.
     * @param length Количество найденных элементов.
     * @param getLengthAction Действие при клике на количество найденных элементов.
     * @param changeQuantityClickRawAction Действие при клике на изменение количества.
     * @param createNewPositionAction Действие при клике на создание позиции.
     */
    fun getFooterView(
        length: Int?,
        query: String,
        getLengthAction: (() -> Unit)?,
        changeQuantityClickRawAction: ((BigDecimal) -> Unit)?,
        createNewPositionAction: (() -> Unit)?
    ): MoreMerchandiseVm {

        // Count of results beyond the first MAX_RESULTS_ON_SCREEN shown: 5 found gives 2. Fewer
        // stays 0 instead of becoming negative.
        val extraHits = when {
            length == null -> null
            length <= MAX_RESULTS_ON_SCREEN -> 0
            else -> length - MAX_RESULTS_ON_SCREEN
        }
        // При неизвестном количестве действие сохраняется, иначе только если есть скрытые элементы
        val getLengthActionInFooter = if (extraHits == null || extraHits > 0) getLengthAction else null
        val queryAsBigDecimal = convertToBigDecimal(query)
        // Offered only when the query parses and a callback exists. The parsed value is captured
        // for the click.
        val changeAmountActionInFooter = if (queryAsBigDecimal != null && changeQuantityClickRawAction != null) {
            { changeQuantityClickRawAction.invoke(queryAsBigDecimal) }
        } else {
            null
        }
        return MoreMerchandiseVm(
            extraHits,
            getLengthActionInFooter,
            changeAmountActionInFooter,
            createNewPositionAction
        )
    }
}
