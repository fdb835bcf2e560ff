/*
 * Models scanner error cases as DeviceError.CheckDeviceByButtonErrorImpl subtypes, passing all
 * five texts to the parent and always passing false as its sixth argument. The two data-class
 * variants carry identical fields, so callers tell them apart only by type.
 */
package ru.gardetra.retail.cashboxes.ui.open_close_shift.model

abstract class ScannerError(
        override val header: String,
        override val shortText: String,
        override val description: String,
        override val buttonText: String,
        override val secondButtonText: String
) : DeviceError.CheckDeviceByButtonErrorImpl(header, shortText, description, buttonText, secondButtonText, false) {
    /**
     * As a data class, two warnings with equal texts compare equal, and copy() can replace a
     * single text.
     */
    data class ScannerNotScanWarning(
            override val header: String,
            override val shortText: String,
            override val description: String,
            override val buttonText: String,
            override val secondButtonText: String
    ) : ScannerError(header, shortText, description, buttonText, secondButtonText)

    data class ScannerIncorrectSettingsWarning(
            override val header: String,
            override val shortText: String,
            override val description: String,
            override val buttonText: String,
            override val secondButtonText: String
    ) : ScannerError(header, shortText, description, buttonText, secondButtonText)
}
