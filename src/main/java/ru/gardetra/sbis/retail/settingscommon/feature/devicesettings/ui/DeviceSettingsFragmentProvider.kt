package ru.gardetra.sbis.retail.settingscommon.feature.devicesettings.ui

import androidx.fragment.app.Fragment
import ru.gardetra.sbis.crud.devices.settings.model.DeviceInside

/**
 * Экраны настройки устройств и диалоги их проверки.
 * Флаг у экранов настройки: открыт ли экран из проверки устройств перед открытием смены.
 */
interface DeviceSettingsFragmentProvider {

    /** Диалог сканирования проверочного QR-кода; действия диалога получает [fragment]. */
    fun getQRFragmentViewDelegate(fragment: Fragment): CheckingDeviceDialogDelegate

    /** Диалог тестовой печати; действия диалога получает [fragment]. */
    fun getCheckingPrinterDialogDelegate(fragment: Fragment): CheckingDeviceDialogDelegate

    fun getNfcSettingsFragment(device: DeviceInside, workplaceId: Long, fromDeviceCheck: Boolean): Fragment

    fun getPaymentTerminalSettingsFragment(device: DeviceInside, workplaceId: Long, fromDeviceCheck: Boolean): Fragment

    fun getPrinterSettingsFragment(device: DeviceInside, workplaceId: Long, fromDeviceCheck: Boolean): Fragment

    fun getScalesSettingsFragment(device: DeviceInside, workplaceId: Long, fromDeviceCheck: Boolean): Fragment

    fun getScannerSettingsFragment(device: DeviceInside, workplaceId: Long, fromDeviceCheck: Boolean): Fragment
}
