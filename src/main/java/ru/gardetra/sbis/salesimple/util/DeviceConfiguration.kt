package ru.gardetra.sbis.salesimple.util

import android.content.Context
import ru.gardetra.sbis.common.util.DeviceConfigurationUtils

/**
 * Тип устройства для расчёта блоков упрощённой продажи.
 */
internal object DeviceConfiguration {

    /** Телефон: экран уже планшетного. */
    fun isPhone(context: Context): Boolean = !DeviceConfigurationUtils.isTablet(context)
}
