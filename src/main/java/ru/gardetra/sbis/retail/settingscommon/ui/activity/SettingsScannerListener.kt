package ru.gardetra.sbis.retail.settingscommon.ui.activity

import ru.gardetra.sbis.crud.devices.settings.model.ScannerSettings

/**
 * Активность, которая принимает сканер на проверку подключения.
 */
interface SettingsScannerListener {

    /** Проверять подключение сканера с настройками [settings]. Неверные настройки - исключение. */
    fun setScannerForCheckConnection(settings: ScannerSettings)
}
