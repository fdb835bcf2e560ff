package ru.gardetra.sbis.retail.settingscommon.feature.devicesettings.ui

/**
 * Диалог проверки устройства (тестовая печать, сканирование проверочного кода).
 */
interface CheckingDeviceDialogDelegate {

    fun showDialog()

    fun dismissDialog()
}
