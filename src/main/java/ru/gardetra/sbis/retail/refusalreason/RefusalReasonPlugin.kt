/*
 * Plugin that registers the refusal reason feature: it declares the components it requires and
 * exposes a RefusalReasonFragmentProvider. The require callbacks store the providers of the
 * required features in lateinit fields. initialize then reads those fields to build the singleton
 * RefusalReasonComponent. The exposed feature reads that component only when it is requested, so
 * initialize must run before any request.
 */
package ru.gardetra.sbis.retail.refusalreason

import ru.gardetra.sbis.common.di.CommonSingletonComponent
import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.feature.FeatureProvider
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper
import ru.gardetra.sbis.retail.refusalreason.contract.RefusalReasonDependency
import ru.gardetra.sbis.retail.refusalreason.di.RefusalReasonComponent
import ru.gardetra.sbis.retail.refusalreason.di.RefusalReasonComponentInitializer
import ru.gardetra.sbis.retail.settingscommon.di.SettingsCommonComponent
import ru.gardetra.sbis.retail.settingscommon.feature.change_history.ui.ChangeHistoryFragmentProvider
import ru.gardetra.sbis.retail.settingscommon.feature.refusalreason.ui.RefusalReasonFragmentProvider

/**
 * Список экранов:
 * 1. Страница "Список причин отказа"
 */
object RefusalReasonPlugin : BasePlugin<Unit>() {


    /**
     * Each require callback only stores a provider; the providers are resolved later, in
     * initialize.
     */
    override val dependency: Dependency = Dependency.Builder()
        .require(CommonSingletonComponent::class.java) {
            commonSingletonComponentProvider = it
        }
        .require(ChangeHistoryFragmentProvider::class.java) { changeHistoryFragmentProvider = it }
        .require(SettingsCommonComponent::class.java) { settingsCommonComponentProvider = it }
        .build()

    /**
     * The lambda reads singletonComponent when the feature is requested, and fails if initialize
     * has not run yet.
     */
    override val api: Set<FeatureWrapper<out Feature>> = setOf(
        FeatureWrapper(RefusalReasonFragmentProvider::class.java) { singletonComponent.getFeature() }
    )
    override val customizationOptions: Unit = Unit

    private lateinit var commonSingletonComponentProvider: FeatureProvider<CommonSingletonComponent>
    private lateinit var changeHistoryFragmentProvider: FeatureProvider<ChangeHistoryFragmentProvider>
    private lateinit var settingsCommonComponentProvider: FeatureProvider<SettingsCommonComponent>

    /**
     * Internal, so other code in the module can reach the component after initialize.
     */
    internal lateinit var singletonComponent: RefusalReasonComponent

    override fun initialize() {
        // Anonymous dependency object that passes every ChangeHistoryFragmentProvider call to the
        // resolved provider instance.
        val refusalReasonDependencies = object : RefusalReasonDependency,
            ChangeHistoryFragmentProvider by changeHistoryFragmentProvider.get() {}
        // Builds the component from the settings component and the dependency object, then
        // initializes it with the common singleton component.
        singletonComponent = RefusalReasonComponentInitializer(
            settingsCommonComponentProvider.get(),
            refusalReasonDependencies
        ).init(commonSingletonComponentProvider.get())
    }
}
