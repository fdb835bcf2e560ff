package ru.gardetra.retail.common.toolbar

import android.view.View
import androidx.annotation.IdRes
import androidx.databinding.ObservableBoolean

/**
 * Данные тулбара раздела.
 *
 * @property onAdditionalAction1Click нажатие дополнительной кнопки 1: нажатый view и id кнопки.
 * @property additionalButton1Id id дополнительной кнопки 1.
 * @property showAdditionalButton1 показывать ли дополнительную кнопку 1.
 * @property searchField видимость строки поиска раздела: кнопка поиска ее переключает; null - кнопки нет.
 */
data class ToolbarData(
    val title: String? = null,
    val subtitle: Subtitle? = null,
    val onAdditionalAction1Click: ((View, Int) -> Unit)? = null,
    @IdRes val additionalButton1Id: Int = View.NO_ID,
    val showAdditionalButton1: Boolean = false,
    val searchField: ObservableBoolean? = null
)
