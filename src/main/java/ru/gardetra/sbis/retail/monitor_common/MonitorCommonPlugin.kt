/*
 * Plugin for the common monitor module that publishes no features of its own but pulls in three
 * screen and dialog providers. Each builder callback stores its resolved provider in a lateinit
 * field, and other module code such as the Dagger module reads that field later. Those reads work
 * only after the plugin framework has run the callbacks.
 */
package ru.gardetra.sbis.retail.monitor_common

import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.feature.FeatureProvider
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper
import ru.gardetra.sbis.retail_decl.production.authorization_code.AuthorizationCodeDialogProvider
import ru.gardetra.sbis.retail_decl.production.production_area.ProductionAreaScreenProvider
import ru.gardetra.sbis.retail_decl.production.sales_points.SalesPointsScreenProvider

/**
 * [BasePlugin] общего модуля мониторов.
 */
object MonitorCommonPlugin : BasePlugin<Unit>() {

    /**
     * The set is empty, so other plugins cannot require anything from this one.
     */
    override val api: Set<FeatureWrapper<out Feature>>
        get() = emptySet()

    override val customizationOptions = Unit

    override fun initialize() = Unit

    override val dependency: Dependency = Dependency.Builder()
        .require(ProductionAreaScreenProvider::class.java) {
            productionAreaScreenProvider = it
        }
        .require(AuthorizationCodeDialogProvider::class.java) {
            authorizationCodeDialogProvider = it
        }
        .require(SalesPointsScreenProvider::class.java) {
            salesPointScreenProvider = it
        }
        .build()

    /**
     * Reading any of these fields before its require callback has run throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var productionAreaScreenProvider: FeatureProvider<ProductionAreaScreenProvider>

    internal lateinit var authorizationCodeDialogProvider: FeatureProvider<AuthorizationCodeDialogProvider>

    internal lateinit var salesPointScreenProvider: FeatureProvider<SalesPointsScreenProvider>
}
