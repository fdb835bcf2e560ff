/*
 * Plugs the sales points catalog into the plugin framework: it declares three required features,
 * stores their providers from the require callbacks, builds the catalog component in initialize
 * and exposes that component's feature as the catalog fragment provider. Initialize must run after
 * the providers are delivered, and the api lambda after initialize, or a lateinit read throws.
 */
package ru.gardetra.sbis.retail.sales_points_catalog

import ru.gardetra.sbis.common.di.CommonSingletonComponent
import ru.gardetra.sbis.common.util.NetworkUtils
import ru.gardetra.sbis.crud.devices.settings.di.repository.SalesPointComponent
import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.feature.FeatureProvider
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper
import ru.gardetra.sbis.retail.sales_points_catalog.contract.SalesPointsCatalogDependency
import ru.gardetra.sbis.retail.sales_points_catalog.contract.SalesPointsCatalogFragmentProvider
import ru.gardetra.sbis.retail.sales_points_catalog.di.SalesPointsCatalogComponent
import ru.gardetra.sbis.retail.sales_points_catalog.di.SalesPointsCatalogComponentInitializer

/**
 * Плагин каталога точек продаж.
 */
object SalePointsCatalogPlugin : BasePlugin<Unit>() {

    private lateinit var salesPointComponentProvider: FeatureProvider<SalesPointComponent>
    private lateinit var commonSingletonComponentProvider: FeatureProvider<CommonSingletonComponent>
    private lateinit var networkUtils: FeatureProvider<NetworkUtils>
    /**
     * Assigned only in initialize and read by the api lambda.
     */
    internal lateinit var singletonComponent: SalesPointsCatalogComponent

    /**
     * The dependency contract needs no members here, so an empty object suffices; lazy builds it
     * once.
     */
    private val salesPointsCatalogDependency: SalesPointsCatalogDependency by lazy {
        object : SalesPointsCatalogDependency {}
    }

    /**
     * Each callback only stores a provider; get is called on them in initialize.
     */
    override val dependency: Dependency = Dependency.Builder()
        .require(CommonSingletonComponent::class.java) {
            commonSingletonComponentProvider = it
        }
        .require(SalesPointComponent::class.java) {
            salesPointComponentProvider = it
        }
        .require(NetworkUtils::class.java) {
            networkUtils = it
        }
        .build()

    override val api: Set<FeatureWrapper<out Feature>> = setOf(
        FeatureWrapper(SalesPointsCatalogFragmentProvider::class.java) {
            singletonComponent.feature
        }
    )

    override val customizationOptions: Unit = Unit

    override fun initialize() {
        val initializer = SalesPointsCatalogComponentInitializer(
            application.applicationContext,
            salesPointComponentProvider.get(),
            salesPointsCatalogDependency,
            networkUtils.get()
        )
        // The common singleton component goes to init, not the constructor; the result backs the
        // api feature.
        singletonComponent = initializer.init(commonSingletonComponentProvider.get())
    }
}
