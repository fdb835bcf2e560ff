/*
 * Walks the settings screens of the running app to a sales point's equipment list. It checks which
 * device rows appear, how the name search narrows them and shows the not-found stub, and that a
 * register saved through EditKkmScenarioImpl appears without reopening the screen. Each test
 * launches and signs in through the driver it holds.
 */
package ru.gardetra.sbis.devicesui

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.gardetra.sbis.crud.devices.settings.model.DeviceInside
import ru.gardetra.sbis.crud.devices.settings.model.DeviceKind
import ru.gardetra.sbis.crud.devices.settings.model.DeviceSettingsInside
import ru.gardetra.sbis.crud.sale.crud.kkm.KkmCommandWrapper
import ru.gardetra.sbis.devicesui.presentation.editkkm.EditKkmResult
import ru.gardetra.sbis.devicesui.presentation.editkkm.EditKkmScenarioImpl
import ru.gardetra.sbis.retail_app.AppDriver

/** The devices of a sales point, opened from its workplaces' "More" menu: the list, its search and the empty stub. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land")
class DeviceListTest {

    private val driver = AppDriver()

    private fun screen(): String = driver.screen().joinToString("\n")

    /**
     * A device row's text holds the name and the model on two lines, so any text containing a line
     * break is taken as a row.
     */
    private fun rows(): List<String> = driver.texts().filter { "\n" in it }

    @Test
    fun `the point's devices are listed, found by name and the search stub shown`() {
        driver.launch().signIn().tap("Настройки").tap("Торговые точки").tap("Магазин на Садовой")
            .tap("toolbar_button_item1").tap("Оборудование точки продаж")
        // all is used rather than equality, because the point has a fourth row, which is counted
        // at the end.
        assertTrue(screen(), listOf("Сканер\nHID", "Принтер чеков\nESC/POS", "Касса\nВиртуальная касса").all { it in rows() })

        driver.type("devices_ui_device_list_search", "принт")
        // Matching ignores case: "принт" finds "Принтер чеков".
        assertTrue(screen(), rows() == listOf("Принтер чеков\nESC/POS"))

        driver.type("devices_ui_device_list_search", "весы")
        // No row matches "весы".
        assertTrue(screen(), rows().isEmpty())
        assertTrue(screen(), "Ничего не найдено" in driver.texts())

        // Clearing the query removes the stub and brings back all four rows, one more than the
        // three checked at the start.
        driver.type("devices_ui_device_list_search", "")
        assertFalse(screen(), "Ничего не найдено" in driver.texts())
        assertTrue(screen(), rows().size == 4)
    }

    @Test
    fun `the second point lists its own devices`() {
        // The second point is reached through the "▸ Филиалы" entry before it is opened.
        driver.launch().signIn().tap("Настройки").tap("Торговые точки").tap("▸ Филиалы").tap("Магазин у вокзала")
            .tap("toolbar_button_item1").tap("Оборудование точки продаж")
        // The kitchen printer belongs to this point, and the first point's receipt printer does
        // not appear.
        assertTrue(screen(), "Принтер кухни\nESC/POS" in rows() && "Принтер чеков\nESC/POS" !in rows())
    }

    @Test
    fun `a saved cash register appears in the list at once`() {
        driver.launch().signIn().tap("Настройки").tap("Торговые точки").tap("▸ Филиалы").tap("Магазин у вокзала")
            .tap("toolbar_button_item1").tap("Оборудование точки продаж")
        // An active KKM on workplace 3 with its own name, maker and reg number.
        val register = DeviceInside(0, DeviceKind.KKM, "Касса у окна", "АТОЛ", "SN-1", 3, true, settings = DeviceSettingsInside("0000000000000002"))
        // The register is saved outside the screen, through the scenario, while the list stays
        // open.
        assertEquals(EditKkmResult.Success, EditKkmScenarioImpl(KkmCommandWrapper()).save(register, 1, 3).blockingGet())
        // Pending work runs so the list reacts to the save before the rows are read.
        driver.settle()
        assertTrue(screen(), "Касса у окна\nАТОЛ" in rows())
    }
}
