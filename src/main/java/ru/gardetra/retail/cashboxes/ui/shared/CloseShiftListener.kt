package ru.gardetra.retail.cashboxes.ui.shared

/**
 * Слушатель экрана закрытия смены; его реализует хост экрана.
 */
interface CloseShiftListener {

    /** Смена закрыта. */
    fun onShiftClosed()
}
