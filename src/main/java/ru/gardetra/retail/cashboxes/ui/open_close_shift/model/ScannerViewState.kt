/*
 * Holds the scanner display state for a workplace, giving DeviceViewState the scanner icon and
 * title and exposing observable checked and loading flags for data binding.
 */
package ru.gardetra.retail.cashboxes.ui.open_close_shift.model

import androidx.databinding.ObservableBoolean
import ru.gardetra.retail.cashboxes.R
import ru.gardetra.sbis.crud.devices.settings.model.DeviceInside
import ru.gardetra.sbis.crud.devices.settings.model.Workplace

/**
 * Класс илицализации статусов для отображения сканера
 *
 * @param scanner   сканер
 * @param workplace рабочее место со сканером
 */
internal data class ScannerViewState(
        var scanner: DeviceInside?,
        val workplace: Workplace,
        private val isScannerInOrder : Boolean = false
) : DeviceViewState(
        R.drawable.cashboxes_ic_scanner,
        R.string.cashboxes_scanner_title
) {
    /**
     * Seeded once from isScannerInOrder at construction; later updates go through this observable
     * and do not affect data-class equality.
     */
    override val isChecked: ObservableBoolean = ObservableBoolean(isScannerInOrder)
    override val isLoading: ObservableBoolean = ObservableBoolean(false)
}
