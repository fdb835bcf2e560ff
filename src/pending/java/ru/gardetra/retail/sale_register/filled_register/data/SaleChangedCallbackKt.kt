@file:JvmName("SaleChangedCallbackKt")

package ru.gardetra.retail.sale_register.filled_register.data

import ru.gardetra.sbis.retail_presto.g.OnSaleChangedCallback
import ru.gardetra.sbis.retail_presto.g.SaleData
import timber.log.Timber

/**
 * Превращает колбэк [SaleChangedCallback] в колбэк [OnSaleChangedCallback]
 */
fun SaleChangedCallback.map() : OnSaleChangedCallback {
    return object : OnSaleChangedCallback() {
        override fun onEvent(saleData: SaleData) {
            Timber.d("SaleChangedCallback is called")
            // Conversion happens per event, so the wrapped handler only ever sees the domain form.
            callback(saleData.toDomain())
        }
    }
}
