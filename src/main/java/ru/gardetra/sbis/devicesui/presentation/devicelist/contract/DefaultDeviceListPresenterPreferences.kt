package ru.gardetra.sbis.devicesui.presentation.devicelist.contract

import androidx.annotation.StringRes
import ru.gardetra.sbis.devicesui.R

/**
 * Параметры конфигурации представления [DeviceListPresenter] (реализация по умолчанию).
 *
 * @property emptyViewErrorId id строки с текстом заглушки пустого списка устройств вне режима поиска.
 */
data class DefaultDeviceListPresenterPreferences(
    @StringRes val emptyViewErrorId: Int = R.string.devices_ui_shared_kkt,
)
