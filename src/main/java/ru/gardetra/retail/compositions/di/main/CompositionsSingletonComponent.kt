/*
 * Declares the Dagger graph of the compositions module, which exposes one feature object and needs
 * an application component and a common component, both given through its builder before build().
 */
package ru.gardetra.retail.compositions.di.main

import dagger.Component
import javax.inject.Singleton
import ru.gardetra.retail.compositions_feature.RetailCompositionsFeature
import ru.gardetra.retail.compositions_feature.RetailCompositionsFeatureImpl
import ru.gardetra.sbis.common.di.CommonSingletonComponent
import ru.gardetra.sbis.retail_app.di.ApplicationSingletonComponent

/**
 * Граф модуля "Составы".
 */
@Singleton
@Component(dependencies = [ApplicationSingletonComponent::class, CommonSingletonComponent::class])
interface CompositionsSingletonComponent {

    /**
     * Scoped with the graph, so every read returns the same RetailCompositionsFeatureImpl
     * instance.
     */
    val compositionsFeature: RetailCompositionsFeature

    /**
     * Three setters take the same CommonSingletonComponent type, and the implementing builder
     * stores them all in one field, so whichever is called last is kept and calling any one of
     * them is enough for build().
     */
    @Component.Builder
    interface Builder {
        fun retailAppSingletonComponent(component: ApplicationSingletonComponent): Builder
        fun dbConnectionComponent(component: CommonSingletonComponent): Builder
        fun connectorSingletonComponent(component: CommonSingletonComponent): Builder
        fun tensorConnectorComponent(component: CommonSingletonComponent): Builder
        fun build(): CompositionsSingletonComponent
    }
}
