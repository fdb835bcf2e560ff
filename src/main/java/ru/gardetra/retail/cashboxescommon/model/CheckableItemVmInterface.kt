package ru.gardetra.retail.cashboxescommon.model

import androidx.databinding.ObservableBoolean

/**
 * Интерфейс модели вью с опциональной частью, отмечаемой чекбоксом.
 *
 * Объявлены свойства, обязательные для отображения опциональной части вью объекта.
 */
interface CheckableItemVmInterface {
    /** Признак того, что чекбокс выбран. */
    val checked: ObservableBoolean

    /** Признак видимости чекбокса. */
    val checkBoxVisible: ObservableBoolean

    /** Действие при изменении состояния чекбокса. */
    var actionOnCheckedStateChange: () -> Unit
}
