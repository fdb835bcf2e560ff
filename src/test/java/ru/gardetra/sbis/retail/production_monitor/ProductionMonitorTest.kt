/*
 * Follows a kitchen monitor from creation to removal in one test. A name and a sales point are
 * filled, and a first save is refused with a tooltip because no production area is chosen,
 * although the device is already stored as inactive. Then an area, a sort order, a grouping and
 * dish statuses are set, and a second save activates the device. The monitor is then reached
 * through the sales point's device list, checked for the saved values and deleted after
 * confirmation. DeviceFacade is read directly at each step to check what is stored.
 */
package ru.gardetra.sbis.retail.production_monitor

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.gardetra.devices.settings.generated.DeviceFacade
import ru.gardetra.devices.settings.generated.DeviceFilter
import ru.gardetra.devices.settings.generated.DeviceKind
import ru.gardetra.sbis.design.retail_views.input_view.RetailInputFieldView
import ru.gardetra.sbis.retail_app.AppDriver

/** A kitchen monitor added from the current workplace's device type catalog, saved, listed with the point's devices and removed. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land")
class ProductionMonitorTest {

    private val driver = AppDriver().launch().signIn()

    private fun screen(): String = driver.screen().joinToString("\n")

    /**
     * Lists every stored device with an empty filter and keeps only the kitchen monitors, so the
     * counts below see all of them.
     */
    private fun monitors() = DeviceFacade.instance().list(DeviceFilter()).result.filter { it.kind == DeviceKind.PRODUCTION_MONITOR }

    @Test
    fun `a monitor is saved only when its sales point has an area, then listed, reopened and removed`() {
        driver.tap("Настройки").tap("Текущее рабочее место").tap("Мониторы повара")
        (driver.find("production_monitor_comment_edit") as RetailInputFieldView).setText("Кухня")
        driver.tap("Добавить точку продаж").tap("sales_points_catalog_item_check_box").tap("Выбрать")
        assertTrue(screen(), "Магазин на Садовой" in driver.texts())

        driver.tap("Сохранить")
        // The refused save shows this tooltip text.
        assertTrue(screen(), "Выберите хотя бы одну производственную зону" in driver.texts())
        // The refused save still stores the device, but as inactive.
        assertFalse(monitors().single().isActive)
        // A tap outside closes the tooltip.
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.dismiss()

        // The area text on the card opens the area picker; one area is marked and confirmed.
        driver.tap("monitor_common_sale_point_productions_area_text").tap("Горячий цех").tap("Выбрать")
        assertTrue(screen(), "Горячий цех" in driver.texts())
        // Switches the sort from order sequence to waiting time, which the reopened card must show
        // later.
        driver.tap("По порядку заказов").tap("По времени ожидания")
        // Grouping by orders offers the "collected" dish status, and the card keeps it.
        driver.tap("По блюдам").tap("По заказам")
        // The selectable panel needs its apply button to commit the new set of statuses.
        driver.tap("production_monitor_dish_status").tap("Забран").tap("retail_common_menu_selectable_item_panel_apply")
        // The statuses are shown joined by ", " in this order, with the added one among them.
        assertTrue(screen(), "Отправлен, Забран, Готов" in driver.texts())
        driver.tap("Сохранить")
        assertFalse(screen(), "Монитор повара" in driver.texts())
        // single with a predicate throws unless exactly one active monitor exists, and its name is
        // the comment typed earlier.
        assertEquals("Кухня", monitors().single { it.isActive }.name)

        // Back leaves the card, and the device is then reached through the sales point's toolbar
        // menu and its equipment list.
        driver.back().tap("Торговые точки").tap("Магазин на Садовой")
        driver.tap("toolbar_button_item1").tap("Оборудование точки продаж").tap("Кухня")
        // Every value set before the save must show on the reopened card.
        assertTrue(screen(), listOf("Магазин на Садовой", "Горячий цех", "По времени ожидания", "Отправлен, Забран, Готов").all { it in driver.texts() })
        driver.tap("Удалить устройство")
        assertTrue(screen(), "Удалить устройство Кухня?" in driver.texts())
        driver.tap("Да")
        // The unfiltered list is empty, so confirming removes the device from storage rather than
        // only deactivating it.
        assertEquals(emptyList<Any>(), monitors())
    }
}
