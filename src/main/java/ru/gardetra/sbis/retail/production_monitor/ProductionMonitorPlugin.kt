/*
 * Plugin object that publishes a production monitor screen provider and receives the common
 * singleton component through its dependency declaration. The api set wraps
 * ProductionMonitorScreenProvider. Callers then get fragments from
 * ProductionMonitorFragment.newInstance, built either from a device type and monitor id or from a
 * product area and station pair. The dependency builder stores the provider in
 * commonSingletonComponentProvider, which has to be assigned before anything reads it.
 */
package ru.gardetra.sbis.retail.production_monitor

import androidx.fragment.app.Fragment

import java.util.UUID

import ru.gardetra.sbis.common.di.CommonSingletonComponent
import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.FeatureProvider
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper
import ru.gardetra.sbis.retail.production_monitor.view.ProductionMonitorFragment
import ru.gardetra.sbis.retail_decl.production.production_monitor.ProductionMonitorScreenProvider

object ProductionMonitorPlugin : BasePlugin<Unit>() {

    override val api: Set<FeatureWrapper<ProductionMonitorScreenProvider>>  = setOf(
        FeatureWrapper(
            ProductionMonitorScreenProvider::class.java
        ) {
            productAreaScreenProvider
        }
    )

    override val customizationOptions: Unit = Unit

    override val dependency = Dependency.Builder()
        .require(CommonSingletonComponent::class.java) { commonSingletonComponentProvider = it }
        .build()

    private val productAreaScreenProvider = object : ProductionMonitorScreenProvider {

        override fun getProductionMonitorScreen(
            deviceType: UUID,
            monitorId: Long
        ): Fragment = ProductionMonitorFragment.newInstance(deviceType, monitorId.toInt())

        override fun getProductionMonitorScreen(
            productAreaId: Long,
            stationId: Long
        ): Fragment = ProductionMonitorFragment.newInstance(productAreaId.toInt(), stationId.toInt())
    }

    internal lateinit var commonSingletonComponentProvider: FeatureProvider<CommonSingletonComponent>

    override fun initialize() = Unit
}
