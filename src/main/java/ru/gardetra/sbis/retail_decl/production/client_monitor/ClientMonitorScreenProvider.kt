package ru.gardetra.sbis.retail_decl.production.client_monitor

import androidx.fragment.app.Fragment
import java.util.UUID
import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Карточка монитора покупателя: нового устройства типа [deviceType] или существующего.
 */
interface ClientMonitorScreenProvider : Feature {

    /** Новое устройство типа [deviceType] на рабочем месте [monitorId]. */
    fun getClientMonitorScreen(deviceType: UUID, monitorId: Long): Fragment

    /** Существующее устройство [monitorId] рабочего места [deviceId]. */
    fun getClientMonitorScreen(monitorId: Long, deviceId: Long): Fragment
}
