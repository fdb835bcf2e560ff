/*
 * Opens the production area picker the way device cards do. The ProductionAreaScreenProvider is
 * looked up among ProductionAreaPlugin's features, and a create rule chosen by caller kind turns
 * the caller id into screen arguments. The resulting screen is placed in the activity's right
 * panel. One test marks areas of a kitchen monitor's sales point record after a search and an
 * invert, then checks the store. The other marks areas for a cash register and a printer, checks
 * the hints their cards publish, and checks that reopening the picker shows the kept marks.
 */
package ru.gardetra.sbis.retail.production_area

import android.view.ViewGroup
import android.widget.EditText
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.gardetra.retail.common.view.RightPanelManager
import ru.gardetra.retail.presto_feature.PrestoFeaturePlugin
import ru.gardetra.sbis.crud.devices.settings.contract.kkm.KKMCardProvider
import ru.gardetra.sbis.crud.devices.settings.contract.printer.PrestoPrinterCardProvider
import ru.gardetra.sbis.presto.g.MonitorSalePointsStore
import ru.gardetra.sbis.retail.devices_cards.contract.cards.printer.ProductionApplicableHint
import ru.gardetra.sbis.retail_app.AppDriver
import ru.gardetra.sbis.retail_decl.production.production_area.ProductionAreaScreenCallerDeviceKind
import ru.gardetra.sbis.retail_decl.production.production_area.ProductionAreaScreenProvider

/** The production areas of a kitchen monitor's sales point, opened from the plugin's provider in the right panel. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land")
class ProductionAreaTest {

    /**
     * A random monitor id keeps this instance's records in MonitorSalePointsStore apart from any
     * others.
     */
    private val monitor = UUID.randomUUID()

    private val driver = AppDriver().launch().signIn()

    private fun screen(): String = driver.screen().joinToString("\n")

    /** Opens the areas as the monitor's router does: rule of the caller kind, then the screen. */
    private fun open(caller: Any, kind: ProductionAreaScreenCallerDeviceKind = ProductionAreaScreenCallerDeviceKind.INFORMATION_SCREEN) {
        // first selects the provider among the plugin's features by type; get returns the feature
        // instance, which is cast to the provider.
        val provider = ProductionAreaPlugin.api.first { it.type == ProductionAreaScreenProvider::class.java }.get() as ProductionAreaScreenProvider
        // getValue throws if the kind has no rule, and a null result from the rule fails the !!.
        val args = provider.productionAreaScreenCreateRulesMap.getValue(kind)(listOf(caller))!!
        (driver.activity as RightPanelManager).openRightPanel(provider.getProductionAreaScreen(args))
        driver.settle()
    }

    private fun search(text: String) {
        fun field(view: android.view.View): EditText? = view as? EditText
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { field(group.getChildAt(it)) } }
        field(driver.find("production_area_search_area")!!)!!.setText(text)
        driver.settle()
    }

    @Test
    fun `the found areas are marked, inverted and written to the monitor's sales point`() {
        // The monitor gets one sales point, "1", so records yields exactly one record, and that
        // record's id is the caller given to the screen.
        MonitorSalePointsStore.setSalePoints(monitor, listOf("1"))
        val record = MonitorSalePointsStore.records(monitor).single()
        open(record.id)
        assertTrue(screen(), listOf("Производственные зоны", "Горячий цех", "Холодный цех", "Бар").all { it in driver.texts() })

        search("цех")
        // The search for a shared word in the names leaves out the bar, so only the found areas
        // are candidates for the invert.
        assertFalse(screen(), "Бар" in driver.texts())
        driver.tap("Горячий цех")
        assertTrue(screen(), "Отмечено: 1" in driver.texts())
        // Inverting removes the tapped area's mark and marks the other found area or areas; the
        // store below ends up holding exactly one id.
        driver.tap("Отмечено: 1").tap("Инвертировать")

        driver.tap("Выбрать")
        // The single stored area is UUID(0, 302), so the tapped area is no longer marked.
        assertEquals(setOf(UUID(0, 302)), MonitorSalePointsStore.record(record.id)!!.productionAreas)
        // Confirming also closes the panel, so its title is gone.
        assertFalse(screen(), "Производственные зоны" in driver.texts())
    }

    @Test
    fun `a cash register and a printer get the areas of their workplace's sales point and keep the marked ones, which their cards name`() {
        val kkm = (PrestoFeaturePlugin.api.single { it.type == KKMCardProvider::class.java }.get() as KKMCardProvider)
            .createDeviceCardSyncFromDeviceUUID(UUID(0, 3))
        // test() records every hint the card emits, starting with the empty one it has before any
        // choice.
        val kkmHints = kkm.productionAreasHintObservable.test()
        open(UUID(0, 3), ProductionAreaScreenCallerDeviceKind.KKM)
        assertTrue(screen(), listOf("Горячий цех", "Холодный цех", "Бар").all { it in driver.texts() })
        driver.tap("Горячий цех").tap("Бар").tap("Выбрать")
        // Choosing two areas emits their names joined by ", " in the order shown.
        kkmHints.assertValues("", "Горячий цех, Бар")
        open(UUID(0, 3), ProductionAreaScreenCallerDeviceKind.KKM)
        assertTrue(screen(), "Отмечено: 2" in driver.texts())
        // The close button dismisses the reopened picker without touching the marks.
        driver.tap("✕")

        val printer = (PrestoFeaturePlugin.api.single { it.type == PrestoPrinterCardProvider::class.java }.get() as PrestoPrinterCardProvider)
            .createPrinterCardFromDeviceUUID(UUID(0, 4))
        // The printer card is cast to ProductionApplicableHint because hint changes are subscribed
        // to through that type.
        val printerHints = (printer as ProductionApplicableHint).initAndGetHintChangedSubscription().test()

        open(UUID(0, 4), ProductionAreaScreenCallerDeviceKind.SYSTEM_PRINTER)
        // The printer's workplace sales point offers a different set of areas than the register's,
        // so the register's area is absent.
        assertTrue(screen(), "Кондитерский цех" in driver.texts() && "Горячий цех" !in driver.texts())
        driver.tap("Кондитерский цех").tap("Выбрать")
        printerHints.assertValues("", "Кондитерский цех")
        // The card's productionsHint holds the same text as the last emitted hint.
        assertEquals("Кондитерский цех", printer.productionsHint)
        open(UUID(0, 4), ProductionAreaScreenCallerDeviceKind.SYSTEM_PRINTER)
        assertTrue(screen(), "Отмечено: 1" in driver.texts())
    }
}
