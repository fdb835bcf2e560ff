package ru.gardetra.sbis.retail_decl.production.production_monitor

import androidx.fragment.app.Fragment
import java.util.UUID
import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Карточка монитора повара: нового устройства типа [deviceType] или существующего.
 */
interface ProductionMonitorScreenProvider : Feature {

    /** Новое устройство типа [deviceType] на рабочем месте [monitorId]. */
    fun getProductionMonitorScreen(deviceType: UUID, monitorId: Long): Fragment

    /** Существующее устройство [productAreaId] рабочего места [stationId]. */
    fun getProductionMonitorScreen(productAreaId: Long, stationId: Long): Fragment
}
