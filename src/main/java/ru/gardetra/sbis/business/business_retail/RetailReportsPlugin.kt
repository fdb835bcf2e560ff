package ru.gardetra.sbis.business.business_retail

import ru.gardetra.sbis.common.util.NetworkUtils
import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.FeatureProvider
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper

/**
 * Плагин отчетов о продажах: берет у приложения [NetworkUtils], фич не отдает.
 */
object RetailReportsPlugin : BasePlugin<Unit>() {

    lateinit var networkUtilsProvider: FeatureProvider<NetworkUtils>

    internal val networkUtils: NetworkUtils
        get() = networkUtilsProvider.get()

    override val api: Set<FeatureWrapper<*>> = emptySet()

    override val dependency: Dependency = Dependency.Builder()
        .require(NetworkUtils::class.java, ::networkUtilsProvider)
        .build()

    override val customizationOptions = Unit

    override fun initialize() = Unit
}
