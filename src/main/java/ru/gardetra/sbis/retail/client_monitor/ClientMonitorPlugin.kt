/*
 * Registers the client monitor module with the plugin system. It requires one dependency, the
 * common singleton component provider, which is stored in a lateinit field once resolved. It
 * exposes one feature, a screen provider that builds ClientMonitorFragment instances, and its
 * initialization does nothing.
 */
package ru.gardetra.sbis.retail.client_monitor

import androidx.fragment.app.Fragment
import java.util.UUID
import ru.gardetra.sbis.common.di.CommonSingletonComponent
import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.FeatureProvider
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper
import ru.gardetra.sbis.retail.client_monitor.view.ClientMonitorFragment
import ru.gardetra.sbis.retail_decl.production.client_monitor.ClientMonitorScreenProvider

/**
 * Точка входа в модуль.
 */
internal object ClientMonitorPlugin : BasePlugin<Unit>() {

    /**
     * Assigned only by the require callback; reading it before the dependency is resolved throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var commonSingletonComponentProvider: FeatureProvider<CommonSingletonComponent>

    override val dependency: Dependency = Dependency.Builder()
            .require(CommonSingletonComponent::class.java) { commonSingletonComponentProvider = it }
            .build()

    override val customizationOptions: Unit = Unit

    override fun initialize() = Unit

    private val clientMonitorScreenProvider = object : ClientMonitorScreenProvider {
        // Both overloads narrow the Long ids with toInt(), which keeps only the low 32 bits: 5L
        // becomes 5, and 4294967301L also becomes 5.
        override fun getClientMonitorScreen(deviceType: UUID, monitorId: Long): Fragment =
            ClientMonitorFragment.newInstance(deviceType, monitorId.toInt())

        override fun getClientMonitorScreen(monitorId: Long, deviceId: Long): Fragment =
            ClientMonitorFragment.newInstance(monitorId.toInt(), deviceId.toInt())
    }

    /**
     * The provider lambda returns the same object instance on every call.
     */
    override val api: Set<FeatureWrapper<ClientMonitorScreenProvider>> = setOf(
        FeatureWrapper(
            ClientMonitorScreenProvider::class.java,
            provider = { clientMonitorScreenProvider }
        )
    )

}
