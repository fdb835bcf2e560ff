/*
 * Plugin singleton that declares one required dependency, CommonSingletonComponent, and offers no
 * features. In initialize() it builds the retail reports component from that dependency. The
 * component is kept in retailReportsComponent for module code, so nothing may read it before
 * initialize() has run.
 */
package ru.gardetra.sbis.business.business_retail

import ru.gardetra.sbis.business.business_retail.contract.dependency.RetailReportsDependency
import ru.gardetra.sbis.business.business_retail.di.RetailReportsComponent
import ru.gardetra.sbis.business.business_retail.di.RetailReportsComponentInitializer
import ru.gardetra.sbis.common.di.CommonSingletonComponent
import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.FeatureProvider
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper
import ru.gardetra.sbis.verification_decl.permission.PermissionFeature

/**
 * Плагин отчетов о продажах: собирает [RetailReportsComponent] поверх [CommonSingletonComponent], фич не отдает.
 */
object RetailReportsPlugin : BasePlugin<Unit>() {

    /**
     * Handed to the dependency declaration by property reference. initialize() calls get() on it,
     * so it must be assigned first; otherwise the lateinit read throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var commonSingletonComponentProvider: FeatureProvider<CommonSingletonComponent>

    /**
     * Reading it before initialize() throws UninitializedPropertyAccessException. Each call to
     * initialize() replaces it with a new component.
     */
    internal lateinit var retailReportsComponent: RetailReportsComponent

    override val api: Set<FeatureWrapper<*>> = emptySet()

    override val dependency: Dependency = Dependency.Builder()
        .require(CommonSingletonComponent::class.java, ::commonSingletonComponentProvider)
        .build()

    override val customizationOptions = Unit

    override fun initialize() {
        // Empty anonymous PermissionFeature and RetailReportsDependency objects are passed, so
        // neither overrides any member here.
        retailReportsComponent = RetailReportsComponentInitializer(
            object : PermissionFeature {},
            dependency = object : RetailReportsDependency {}
        ).init(commonSingletonComponentProvider.get())
    }
}
