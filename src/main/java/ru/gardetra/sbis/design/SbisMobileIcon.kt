package ru.gardetra.sbis.design

/**
 * Иконки шрифта мобильных иконок: каждая - один символ шрифта.
 */
object SbisMobileIcon {

    enum class Icon(val character: Char) {
        smi_HardDrive('\uE601'),
        smi_VisibilityOff('\uE602'),
        smi_eyeBlack('\uE603'),
        smi_QR('\uE604')
    }
}
