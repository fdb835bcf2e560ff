package ru.gardetra.retail.cashboxes.ui.open_close_shift.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.databinding.ObservableBoolean

/**
 * Базовый обобщающий класс состояния устройства
 * @property areContentsTheSame метод сравнения состояний
 * @property icon иконка устройства
 * @property title отображаемый текст устройства
 */
sealed class DeviceViewState(
    @DrawableRes val icon: Int,
    @StringRes val title: Int
) {
    abstract val isChecked: ObservableBoolean
    abstract val isLoading: ObservableBoolean

    /**
     * The lambda captures this instance. For data subclasses, equals compares only
     * primary-constructor properties, so changes to isChecked or isLoading are not detected.
     */
    open val areContentsTheSame: (DeviceViewState) -> Boolean = { newItem: DeviceViewState ->
        this == newItem
    }
}
