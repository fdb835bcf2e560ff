package ru.gardetra.sbis.retail_decl.production.sales_points

import androidx.fragment.app.Fragment
import java.util.UUID
import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Поставщик экрана выбора точек продаж устройства.
 */
interface SalesPointsScreenProvider : Feature {

    /** Экран точек продаж устройства [deviceUuid], открытый с экрана [caller]. */
    fun getSalesPointsScreen(deviceUuid: UUID, caller: SalesPointsScreenCaller): Fragment
}
