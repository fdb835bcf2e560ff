package ru.gardetra.retail.common.helpers

import android.content.Context
import androidx.annotation.StyleRes
import java.math.BigDecimal
import javax.inject.Inject

/**
 * Создаёт [MoneyColumnManager] для колонки сумм.
 */
class MoneyColumnManagerFactory @Inject constructor() {

    /**
     * @param moneyViewStyleResId стиль поля суммы строки; поле строки создаётся по нему в разметке,
     * поэтому ширина меряется самим полем в [columnSizeCalculator].
     */
    fun <B, T> createForMoneyView(
        adapter: BindingListAdapter<B>,
        priceProvider: (T) -> BigDecimal?,
        @StyleRes moneyViewStyleResId: Int,
        columnSizeCalculator: (binding: B, maxValue: String) -> Int,
        columnSizeApplier: (binding: B, width: Int) -> Unit,
        context: Context?
    ): MoneyColumnManager<B, T> = MoneyColumnManager(adapter, priceProvider, columnSizeCalculator, columnSizeApplier)
}
