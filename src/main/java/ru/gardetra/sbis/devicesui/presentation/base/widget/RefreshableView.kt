package ru.gardetra.sbis.devicesui.presentation.base.widget

/**
 * Интерфейс для обеспечения функциональности "потянуть для обновления".
 */
interface RefreshableView {

    /**
     * Установить слушатель "потянуть для обновления"
     *
     * @param listener слушатель.
     */
    fun setOnRefreshListener(listener: (() -> Unit)?)
}
