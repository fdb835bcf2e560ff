package ru.gardetra.sbis.retail_decl.production.production_area

import androidx.fragment.app.Fragment
import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Поставщик экрана производственных зон.
 */
interface ProductionAreaScreenProvider : Feature {

    /**
     * Правила построения аргументов экрана по виду вызывающего устройства: правило получает
     * данные вызывающего и возвращает аргументы, или null, если данные не подошли.
     */
    val productionAreaScreenCreateRulesMap: HashMap<ProductionAreaScreenCallerDeviceKind, (List<Any?>) -> ProductionAreaScreenArgs?>

    /** Экран производственных зон по аргументам [args]. */
    fun getProductionAreaScreen(args: ProductionAreaScreenArgs): Fragment
}
