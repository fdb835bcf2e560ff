/*
 * Plugin of the clients module: it publishes ClientsFeature and needs nothing from other plugins.
 * It has no options and no setup, so PluginSystem can initialize it without first initializing
 * anything else.
 */
package ru.gardetra.sbis.retail.client

import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper
import ru.gardetra.sbis.retail.client.feature.ClientsFeature
import ru.gardetra.sbis.retail.client.feature.ClientsFeatureImpl

/**
 * Плагин экранов клиентов: отдает [ClientsFeature], сам ничего не требует.
 */
object ClientsPlugin : BasePlugin<Unit>() {

    /**
     * Created on the first request through api and reused afterwards, even though the wrapper
     * calls its lambda on every request.
     */
    private val clientsFeature: ClientsFeature by lazy { ClientsFeatureImpl() }

    override val api: Set<FeatureWrapper<out Feature>> = setOf(
        FeatureWrapper(ClientsFeature::class.java) { clientsFeature }
    )

    override val dependency: Dependency = Dependency.Builder().build()

    override val customizationOptions: Unit = Unit

    override fun initialize() = Unit
}
