/*
 * Holds a printer row's UI state: the device, which may be null or replaced, its workplace, and
 * observable checked and loading flags for data binding.
 */
package ru.gardetra.retail.cashboxes.ui.open_close_shift.model

import androidx.databinding.ObservableBoolean
import ru.gardetra.retail.cashboxes.R
import ru.gardetra.sbis.crud.devices.settings.model.DeviceInside
import ru.gardetra.sbis.crud.devices.settings.model.Workplace

/**
 * Состояние принтера.
 * Хранит ссылку на принтер и рабочее место.
 */
data class PrinterViewState(
    var printer: DeviceInside?,
    val workplace: Workplace,
    private val isPrinterInOrder: Boolean = false
) : DeviceViewState(R.drawable.cashboxes_ic_printer, R.string.cashboxes_printer_title) {

    /**
     * Seeded from the constructor flag; declared in the body, so equals ignores it and copy()
     * resets it to that flag.
     */
    override val isChecked = ObservableBoolean(isPrinterInOrder)
    override val isLoading = ObservableBoolean(false)
}
