/*
 * Creates a customer display through the current workplace settings. A name comment is filled,
 * vertical orientation is chosen and one sales point is picked from the catalog before saving. The
 * saved device is then read back through DeviceFacade, and its orientation through
 * PrestoDevicesMFC using a UUID built from the device's numeric id.
 */
package ru.gardetra.sbis.retail.client_monitor

import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.gardetra.devices.settings.generated.DeviceFacade
import ru.gardetra.devices.settings.generated.DeviceFilter
import ru.gardetra.devices.settings.generated.DeviceKind
import ru.gardetra.sbis.design.retail_views.input_view.RetailInputFieldView
import ru.gardetra.sbis.presto.g.PrestoDevicesMFC
import ru.gardetra.sbis.presto.g.PrestoDevicesScreenOrientation
import ru.gardetra.sbis.retail_app.AppDriver

/** A customer display added from the current workplace's device type catalog with a sales point and its screen turned upright. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land")
class ClientMonitorTest {

    /**
     * Launching in the initializer gives every test method a fresh signed-in app, since JUnit
     * builds a new instance for each.
     */
    private val driver = AppDriver().launch().signIn()

    private fun screen(): String = driver.screen().joinToString("\n")

    @Test
    fun `a customer display is added with the vertical orientation and saved`() {
        driver.tap("Настройки").tap("Текущее рабочее место").tap("Мониторы покупателя")
        (driver.find("client_monitor_comment_edit") as RetailInputFieldView).setText("Зал")
        // Tapping the current value and then the other option switches the orientation; the next
        // line checks the new label.
        driver.tap("Горизонтальная").tap("Вертикальная")
        assertTrue(screen(), "Вертикальная" in driver.texts())
        driver.tap("Добавить точку продаж").tap("sales_points_catalog_item_check_box").tap("Выбрать")
        assertTrue(screen(), "Магазин на Садовой" in driver.texts())

        driver.tap("Сохранить")
        // The card's title text disappearing shows that the card closed after the save.
        assertFalse(screen(), "Монитор покупателя" in driver.texts())
        // single with a predicate throws unless exactly one stored device is a customer display.
        val display = DeviceFacade.instance().list(DeviceFilter()).result.single { it.kind == DeviceKind.CLIENT_MONITOR }
        assertEquals("Зал", display.name)
        // UUID(0, id) puts the device's numeric id in the low bits, which is the key passed to
        // PrestoDevicesMFC.create.
        assertEquals(PrestoDevicesScreenOrientation.VERTICALLY, PrestoDevicesMFC.create(UUID(0, display.id)).screenOrientation)
    }
}
