/*
 * Holds a scales row's UI state the same way the printer state does: the device, its workplace,
 * and bindable checked and loading flags.
 */
package ru.gardetra.retail.cashboxes.ui.open_close_shift.model

import androidx.databinding.ObservableBoolean
import ru.gardetra.retail.cashboxes.R
import ru.gardetra.sbis.crud.devices.settings.model.DeviceInside
import ru.gardetra.sbis.crud.devices.settings.model.Workplace

data class ScalesViewState(
    var scales: DeviceInside?,
    val workplace: Workplace,
    private val isScalesInOrder: Boolean = false
) : DeviceViewState(R.drawable.cashboxes_ic_scales, R.string.cashboxes_scales_title) {

    /**
     * Left out of equals; copy() restores the constructor flag.
     */
    override val isChecked = ObservableBoolean(isScalesInOrder)
    /**
     * Starts false in each new instance.
     */
    override val isLoading = ObservableBoolean(false)

}
