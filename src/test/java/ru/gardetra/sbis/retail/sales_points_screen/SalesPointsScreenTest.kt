/*
 * Opens the sales points picker for a kitchen monitor from SalesPointsScreenPlugin's provider in
 * the right panel. The test unfolds a folder, narrows the list by search, marks all found points
 * from the mark menu and confirms. The choice is then checked in MonitorSalePointsStore under the
 * random monitor id the screen was given.
 */
package ru.gardetra.sbis.retail.sales_points_screen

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
import ru.gardetra.sbis.presto.g.MonitorSalePointsStore
import ru.gardetra.sbis.retail_app.AppDriver
import ru.gardetra.sbis.retail_decl.production.sales_points.SalesPointsScreenCaller
import ru.gardetra.sbis.retail_decl.production.sales_points.SalesPointsScreenProvider

/** The sales points of a kitchen monitor, opened from the plugin's provider in the right panel. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land")
class SalesPointsScreenTest {

    /**
     * Random per test instance, so records left in the store by other tests do not match.
     */
    private val monitor = UUID.randomUUID()

    private val driver = AppDriver().launch().signIn()

    private fun screen(): String = driver.screen().joinToString("\n")

    private fun open() {
        // first throws if no feature of the provider's type is registered by the plugin.
        val provider = SalesPointsScreenPlugin.api.first { it.type == SalesPointsScreenProvider::class.java }.get() as SalesPointsScreenProvider
        (driver.activity as RightPanelManager).openRightPanel(provider.getSalesPointsScreen(monitor, SalesPointsScreenCaller.MONITOR_FOR_PRODUCTITON))
        driver.settle()
    }

    private fun search(text: String) {
        fun field(view: android.view.View): EditText? = view as? EditText
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { field(group.getChildAt(it)) } }
        // The search view holds its EditText somewhere below it; field returns the first one found
        // depth first.
        field(driver.find("sales_points_screen_search")!!)!!.setText(text)
        driver.settle()
    }

    @Test
    fun `a folder unfolds, the found point is picked from the menu and the choice is written to the monitor`() {
        open()
        assertTrue(screen(), listOf("Точки продаж", "Магазин на Садовой", "Филиалы").all { it in driver.texts() })
        // Points inside a folder stay hidden until the folder unfolds.
        assertFalse(screen(), "Магазин у вокзала" in driver.texts())

        driver.tap("Филиалы")
        assertTrue(screen(), "Магазин у вокзала" in driver.texts())

        search("вокзал")
        assertFalse(screen(), "Магазин на Садовой" in driver.texts())
        // With the search active, marking all marks only the one found point, hence the count of
        // one.
        driver.tap("Отметить").tap("Отметить все")
        assertTrue(screen(), "Отмечено: 1" in driver.texts())

        driver.tap("Выбрать")
        // Sale points are stored by string id, and the found point's id is "3".
        assertEquals(listOf("3"), MonitorSalePointsStore.records(monitor).map { it.salePoint })
        // Confirming closes the panel as well, so its title is gone.
        assertFalse(screen(), "Точки продаж" in driver.texts())
    }
}
