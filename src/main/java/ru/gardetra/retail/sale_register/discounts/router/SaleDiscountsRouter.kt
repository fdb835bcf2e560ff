package ru.gardetra.retail.sale_register.discounts.router

import androidx.fragment.app.DialogFragment
import javax.inject.Inject

/** Переходы диалога скидок продажи. */
class SaleDiscountsRouter @Inject constructor(
    private val fragment: DialogFragment
) {

    /** Закрыть диалог. */
    fun close() = fragment.dismiss()
}
