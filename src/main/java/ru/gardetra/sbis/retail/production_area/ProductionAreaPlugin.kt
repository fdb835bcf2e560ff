/*
 * Registers the production-area module as a plugin. The dependency builder's callback stores the
 * required CommonSingletonComponent provider in the lateinit field, and the api exposes one
 * ProductionAreaScreenProvider. That provider gives callers a map from the caller's device kind to
 * a function that turns a raw argument list into screen arguments, and it builds a
 * ProductionAreaFragment from those arguments. Each mapping reads only the first list element and
 * yields null when that element is missing or of the wrong type: a String for the information
 * screen, a UUID for a KKM or a system printer.
 */
package ru.gardetra.sbis.retail.production_area

import ru.gardetra.sbis.common.di.CommonSingletonComponent
import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.FeatureProvider
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper
import ru.gardetra.sbis.retail.production_area.helper.KKMArgs
import ru.gardetra.sbis.retail.production_area.helper.MFPArgs
import ru.gardetra.sbis.retail.production_area.helper.PrinterArgs
import ru.gardetra.sbis.retail.production_area.view.ProductionAreaFragment
import ru.gardetra.sbis.retail_decl.production.production_area.ProductionAreaScreenArgs
import ru.gardetra.sbis.retail_decl.production.production_area.ProductionAreaScreenCallerDeviceKind
import ru.gardetra.sbis.retail_decl.production.production_area.ProductionAreaScreenProvider

import java.util.UUID

/**
 * Реализация плагина для апи модуля "Производственная зона"
 *
 */
object ProductionAreaPlugin: BasePlugin<Unit>() {

    //region Feature zone
    /** Провайдер базовых подключаемых модулей  */
    lateinit var commonSingletonComponentProvider: FeatureProvider<CommonSingletonComponent>
    //endregion

    //region Dependency
    override val dependency: Dependency =
        Dependency.Builder()
            .require(CommonSingletonComponent::class.java) { value: FeatureProvider<CommonSingletonComponent> ->
                commonSingletonComponentProvider = value
            }
            .build()
    //endregion

    //region customization
    override val customizationOptions: Unit
        get() = Unit

    /**
     * Initialization is a no-op, so the only setup is the dependency callback that fills the
     * provider field.
     */
    override fun initialize() = Unit
    //endregion

    //region api
    private val screenCreateRules = createScreenCallInfoRules()

    private val productAreaScreenProvider = object : ProductionAreaScreenProvider {
        // Returns the one HashMap built when the object is created, so every caller gets the same
        // mutable instance; for example, KKM with listOf(uuid) gives KKMArgs(companyID = uuid),
        // while listOf("x") or an empty list gives null.
        override val productionAreaScreenCreateRulesMap: HashMap<ProductionAreaScreenCallerDeviceKind, (List<Any?>) -> ProductionAreaScreenArgs?>
            get() = screenCreateRules

        // Creates a new fragment on each call.
        override fun getProductionAreaScreen(args: ProductionAreaScreenArgs): ProductionAreaFragment {
            return ProductionAreaFragment.newInstance(args)
        }
    }

    /**
     * Builds a new set and wrapper on every read, but the wrapper always returns the same provider
     * object.
     */
    override val api: Set<FeatureWrapper<ProductionAreaScreenProvider>>
        get() = setOf(
            FeatureWrapper(ProductionAreaScreenProvider::class.java) {
                productAreaScreenProvider
            }
        )
    //endregion

    private fun createScreenCallInfoRules() = hashMapOf<ProductionAreaScreenCallerDeviceKind, (List<Any?>) -> ProductionAreaScreenArgs?>(
        ProductionAreaScreenCallerDeviceKind.INFORMATION_SCREEN to { args ->
            (args.firstOrNull() as? String)?.let { text ->
                MFPArgs(itemID = text)
            }
        },
        ProductionAreaScreenCallerDeviceKind.KKM to { args ->
            (args.firstOrNull() as? UUID)?.let { text ->
                KKMArgs(companyID = text)
            }
        },
        ProductionAreaScreenCallerDeviceKind.SYSTEM_PRINTER to { args ->
            (args.firstOrNull() as? UUID)?.let { text ->
                PrinterArgs(companyID = text)
            }
        }
    )
}
