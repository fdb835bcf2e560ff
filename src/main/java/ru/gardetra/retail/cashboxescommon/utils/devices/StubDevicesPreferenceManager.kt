package ru.gardetra.retail.cashboxescommon.utils.devices

import android.content.Context
import javax.inject.Inject

private const val PREFERENCES_NAME = "stub_devices"
private const val CHECK_DEVICES_FROM_STUB_ENABLED = "check_devices_from_stub_enabled"

/**
 * Настройка отладки: проверять перед открытием смены не подключённые устройства, а заглушки.
 * Переключается в прочих настройках.
 */
class StubDevicesPreferenceManager @Inject constructor(context: Context) {

    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    var checkDevicesFromStubEnabled: Boolean
        get() = preferences.getBoolean(CHECK_DEVICES_FROM_STUB_ENABLED, false)
        set(value) = preferences.edit().putBoolean(CHECK_DEVICES_FROM_STUB_ENABLED, value).apply()
}
