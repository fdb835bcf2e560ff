/*
 * Registers a plugin that exports a SalesPointsScreenProvider, which builds the sales points
 * fragment for a device UUID and a caller. The plugin requires a CommonSingletonComponent, and the
 * dependency builder hands its provider to a lateinit field that the fragment reads later while
 * injecting itself.
 */
package ru.gardetra.sbis.retail.sales_points_screen

import androidx.fragment.app.Fragment
import java.util.UUID
import ru.gardetra.sbis.common.di.CommonSingletonComponent
import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.FeatureProvider
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper
import ru.gardetra.sbis.retail.sales_points_screen.view.SalesPointFragment
import ru.gardetra.sbis.retail_decl.production.sales_points.SalesPointsScreenCaller
import ru.gardetra.sbis.retail_decl.production.sales_points.SalesPointsScreenProvider

/**
 * Плагин модуля [SalesPointsScreenPlugin].
 * Содержит фрагмент "Точки продаж" [SalesPointFragment].
 */
object SalesPointsScreenPlugin : BasePlugin<Unit>() {
    /**
     * Set only by the require callback in dependency, so reading it before that callback runs
     * throws UninitializedPropertyAccessException.
     */
    internal lateinit var commonSingletonComponentProvider: FeatureProvider<CommonSingletonComponent>

    private val salesPointsScreenProvider = object : SalesPointsScreenProvider {
        override fun getSalesPointsScreen(deviceUUID: UUID, caller: SalesPointsScreenCaller): Fragment {
            return SalesPointFragment.newInstance(deviceUUID, caller)
        }
    }

    override val dependency = Dependency.Builder()
        .require(CommonSingletonComponent::class.java) { commonSingletonComponentProvider = it }
        .build()

    override val customizationOptions = Unit

    override fun initialize() {

    }

    /**
     * The wrapper lambda returns the same provider object on every request.
     */
    override val api = setOf(
        FeatureWrapper(SalesPointsScreenProvider::class.java) { salesPointsScreenProvider }
    )
}
