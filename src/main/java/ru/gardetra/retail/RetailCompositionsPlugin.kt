/*
 * Exposes one RetailCompositionsFeature to the plugin framework, taken from a Dagger component
 * wired from four components held by RetailApi. The component and the feature are both built
 * lazily, so registering the plugin creates neither. The plugin requires no dependencies, and its
 * initialize does nothing.
 */
package ru.gardetra.retail

import ru.gardetra.retail.compositions.di.main.CompositionsSingletonComponent
import ru.gardetra.retail.compositions.di.main.DaggerCompositionsSingletonComponent
import ru.gardetra.retail.compositions_feature.RetailCompositionsFeature
import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper

public object RetailCompositionsPlugin : BasePlugin<Unit>() {

    /**
     * Kotlin's default lazy is synchronized, so the component is built once, on first read. The
     * RetailApi components must be available by then.
     */
    internal val compositionsSingletonComponent: CompositionsSingletonComponent by lazy {
        DaggerCompositionsSingletonComponent.builder()
            .retailAppSingletonComponent(RetailApi.retailSingletonComponent)
            .dbConnectionComponent(RetailApi.dbComponent)
            .connectorSingletonComponent(RetailApi.connectorSingletonComponent)
            .tensorConnectorComponent(RetailApi.tensorConnectorComponent)
            .build()
    }

    private val retailCompositionsFeature: RetailCompositionsFeature by lazy { compositionsSingletonComponent.compositionsFeature }

    override val api: Set<FeatureWrapper<RetailCompositionsFeature>> = setOf(
        FeatureWrapper(RetailCompositionsFeature::class.java) { retailCompositionsFeature }
    )

    override val dependency: Dependency = Dependency.Builder().build()
    override val customizationOptions: Unit = Unit

    override fun initialize() {}
}
