/*
 * Scale errors reuse the button-driven check error, forwarding the same five texts and a fixed
 * false last argument.
 */
package ru.gardetra.retail.cashboxes.ui.open_close_shift.model

abstract class ScalesError(
    override val header: String,
    override val shortText: String,
    override val description: String,
    override val buttonText: String,
    override val secondButtonText: String
) : DeviceError.CheckDeviceByButtonErrorImpl(
    header, shortText, description, buttonText, secondButtonText, false
) {

    /**
     * Data class, so two warnings with equal texts compare equal.
     */
    data class ScalesIncorrectSettingsWarning(
        override val header: String,
        override val shortText: String,
        override val description: String,
        override val buttonText: String,
        override val secondButtonText: String
    ) : ScalesError(header, shortText, description, buttonText, secondButtonText)
}
