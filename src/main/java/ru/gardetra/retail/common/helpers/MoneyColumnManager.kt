package ru.gardetra.retail.common.helpers

import java.math.BigDecimal

/**
 * Список, строки которого привязываются через [B]: сообщает о каждой привязанной строке.
 */
interface BindingListAdapter<B> {
    fun setOnItemBound(action: ((B) -> Unit)?)
}

/**
 * Выравнивает колонку сумм списка: ширина колонки - ширина самой длинной суммы,
 * она применяется к каждой строке при привязке.
 */
class MoneyColumnManager<B, T>(
    private val adapter: BindingListAdapter<B>,
    private val priceProvider: (T) -> BigDecimal?,
    private val columnSizeCalculator: (binding: B, maxValue: String) -> Int,
    private val columnSizeApplier: (binding: B, width: Int) -> Unit
) {

    private var maxValue: String? = null

    /** Находит самую длинную сумму [items]; строки, привязанные после этого, получают её ширину. */
    fun calcAndApplyColumnWidth(items: List<T>) {
        maxValue = items.mapNotNull { priceProvider(it)?.toPlainString() }.maxByOrNull { it.length }
        adapter.setOnItemBound { binding ->
            maxValue?.let { columnSizeApplier(binding, columnSizeCalculator(binding, it)) }
        }
    }

    fun dispose() {
        adapter.setOnItemBound(null)
        maxValue = null
    }
}
