/*
 * Wraps a boolean in ObservableBoolean, callable statically from Java.
 */
package ru.gardetra.retail.sale_register

import androidx.databinding.ObservableBoolean

object ObservableBooleanFactory {

    @JvmStatic
    fun valueOf(isShownOrHidden: Boolean) = ObservableBoolean(isShownOrHidden)
}
