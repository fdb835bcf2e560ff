/*
 * Covers the settings section opened from the main screen. It tests navigation and Back between
 * the menu and its sections, the current workplace card, sales points and their workplaces,
 * refusal reasons, the log level and version debugging. Each test starts signed in with the
 * settings menu open and reads stored state directly through the facades to check what the screens
 * saved. Several tests change shared data, such as a sales point, a refusal reason or the current
 * workplace's point, and put it back at the end; one of them does so in a finally block, so the
 * restore runs even when an assertion fails.
 */
package ru.gardetra.sbis.retail.settingscommontop

import android.widget.CompoundButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.gardetra.devices.settings.generated.SalesPointFacade
import ru.gardetra.devices.settings.generated.WorkplaceFacade
import ru.gardetra.retail.common.view.RetailToolbar
import ru.gardetra.devices.settings.generated.WorkplaceFilter
import ru.gardetra.sbis.platform.logdelivery.generated.LogDeliveryController
import ru.gardetra.sbis.platform.logdelivery.generated.LogLevel
import ru.gardetra.sbis.retail.currentworkplace.CurrentWorkplacePlugin
import ru.gardetra.sbis.retail_app.AppDriver
import ru.gardetra.sbis.retail_app.ui.presentation.view.MainActivity
import ru.gardetra.sbis.sale.mobile.generated.RefusalReasonFacade
import ru.gardetra.sbis.sale.mobile.generated.RefusalReasonFilter
import ru.gardetra.sbis.sale.mobile.generated.VisibilityType

/** The settings section of the main screen and the settings it opens. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land")
class SettingsTest {

    private lateinit var driver: AppDriver

    /**
     * Runs before every test, so each one starts with a new signed-in app and the settings menu
     * open.
     */
    @Before
    fun openSettings() {
        driver = AppDriver().launch().signIn().tap("Настройки")
    }

    private fun screen(): String = driver.screen().joinToString("\n")

    /**
     * The title is read from the toolbar's own title view, so the check targets the title itself
     * and not any list row with the same text.
     */
    private fun toolbarTitle(): String = (driver.find("settings_common_top_toolbar") as RetailToolbar).titleView.text.toString()

    @Test
    fun `the settings menu opens a section and Back returns to the menu`() {
        driver.tap("Текущее рабочее место")
        assertTrue(screen(), "Касса 1" in driver.texts())
        driver.back()
        assertTrue(screen(), listOf("Торговые точки", "Причины отказа", "Логирование").all { it in driver.texts() })
        // The second Back leaves the settings entirely but must not finish the main activity.
        driver.back()
        assertNull(screen(), driver.find("settings_common_top_toolbar"))
        assertFalse(driver.activity.isFinishing)
        driver.tap("Настройки")
        assertTrue(screen(), "Торговые точки" in driver.texts())
        // The close button leaves the settings just as Back does from the menu.
        driver.tap("✕")
        assertNull(screen(), driver.find("settings_common_top_toolbar"))
    }

    @Test
    fun `a sign-in after the lock rebuilds the settings at their menu`() {
        // Locking from the workplace section and signing in again must show the settings menu, not
        // the section that was open.
        driver.tap("Текущее рабочее место").tap("Заблокировать").signIn()
        assertTrue(screen(), "Касса 1" !in driver.texts() && "Торговые точки" in driver.texts())
    }

    @Test
    fun `the current workplace shows its settings and the device type catalog`() {
        driver.tap("Текущее рабочее место")
        assertTrue(screen(), listOf("Типы оборудования", "Кассы", "Принтеры").all { it in driver.texts() })
        // The workplace's number is shown as part of a longer text, so only the start is matched.
        assertTrue(screen(), driver.texts().any { it.startsWith("Номер: 1") })
        driver.tap("Добавить оборудование")
        // Adding equipment shows the main right panel.
        assertTrue(screen(), driver.find("main_right_panel")!!.isShown)
    }

    @Test
    fun `the toolbar shows the opened section after the settings are recreated`() {
        // The activity is recreated before any section opens; the navigation afterwards must still
        // update the toolbar title.
        driver.activity.recreate()
        driver.settle()
        driver.tap("Торговые точки").tap("Магазин на Садовой")
        assertEquals("Магазин на Садовой", toolbarTitle())
    }

    @Test
    fun `a sales point opens its workplaces and one is renamed`() {
        driver.tap("Торговые точки").tap("Магазин на Садовой")
        assertEquals("Магазин на Садовой", toolbarTitle())
        driver.tap("Касса 2")
        // The new name is typed into the field under the workplaces list view, and saving writes
        // it.
        driver.type("workplaces_list_view", "Касса у окна")
        driver.tap("Сохранить")
        // Checking both storage and the screen means a rename shown only on screen, or only
        // stored, fails.
        val names = WorkplaceFacade.instance().list(WorkplaceFilter()).result.map { it.name }
        assertTrue(names.toString(), "Касса у окна" in names)
        assertTrue(screen(), "Касса у окна" in driver.texts())
    }

    @Test
    fun `a sales point without a warehouse shows the error and no extra price settings`() {
        val point = SalesPointFacade.instance().read("1")!!
        // A point without a warehouse makes the extra settings show an error. The finally block
        // writes the original point back for the other tests.
        SalesPointFacade.instance().update(point.copy(warehouseId = null))
        try {
            driver.tap("Торговые точки").tap("Магазин на Садовой").tap("Дополнительные настройки")
            assertTrue(screen(), "Не найден склад точки продаж «Магазин на Садовой»" in driver.texts())
            driver.tap("OK")
            // After the error is dismissed, no entry starting with the extra price settings title
            // may appear.
            assertTrue(screen(), driver.texts().none { it.startsWith("Дополнительные настройки цен") })
        } finally {
            SalesPointFacade.instance().update(point)
        }
    }

    @Test
    fun `a refusal reason is added and a blank name refused`() {
        driver.tap("Причины отказа").tap("refund_cancel_plus_button")
        // A lambda so that each call re-reads storage, which lets before and after be compared.
        val reasons = { RefusalReasonFacade.instance().list(RefusalReasonFilter()).result.map { it.name } }
        val before = reasons()
        // Confirming with an empty name shows a tooltip and stores nothing, as the next two checks
        // show.
        driver.tap("ОК")
        assertTrue(screen(), "Введите название причины" in driver.texts())
        assertEquals(before, reasons())
        // The tooltip popup is dismissed as a tap outside would, so the name field can be reached.
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.dismiss()
        driver.type("refund_add_cancel_item_block", "Нет сдачи")
        driver.tap("ОК")
        // The new reason is appended after the existing ones in the stored list order.
        assertEquals(before + "Нет сдачи", reasons())
        assertTrue(screen(), "Нет сдачи" in driver.texts())
    }

    @Test
    fun `a refusal reason is renamed`() {
        // Tapping a reason's name opens its edit field.
        driver.tap("Причины отказа").tap("Покупатель отказался от покупки")
        driver.type("refund_edit_item_text_view", "Покупатель передумал")
        driver.tap("ОК")
        val reasons = RefusalReasonFacade.instance().list(RefusalReasonFilter()).result.map { it.name }
        // The old name must be gone, so the edit renames the reason rather than adding a second
        // one.
        assertTrue(reasons.toString(), "Покупатель передумал" in reasons && "Покупатель отказался от покупки" !in reasons)
    }

    @Test
    fun `the log level changes and stays`() {
        // The current level's label opens the choices, and picking debug writes it to
        // LogDeliveryController at once.
        driver.tap("Логирование").tap("стандартный").tap("Отладочный")
        assertEquals(LogLevel.DEBUG, LogDeliveryController.instance().getConfig().level)
        driver.back().tap("Логирование")
        // Reopening the section shows the stored level, lowercased in the label.
        assertTrue(screen(), "отладочный" in driver.texts())
    }

    @Test
    fun `the versions debug switch enables the emulated versions and stays on`() {
        // The versions entry stays disabled until the debug switch is turned on.
        assertFalse(driver.find("settings_common_top_menu_versions")!!.isEnabled)
        driver.tap("Отладка версий")
        assertTrue(driver.find("settings_common_top_menu_versions")!!.isEnabled)
        driver.tap("Эмуляция версий")
        assertTrue(screen(), "Версия: 22.2141.8" in driver.texts())
        assertEquals("Эмуляция версий", toolbarTitle())
        driver.back()
        // After Back the switch is still checked, so the setting outlives the screen that used it.
        assertTrue(screen(), (driver.find("settings_common_top_menu_versions_debug") as CompoundButton).isChecked)
    }

    @Test
    fun `a refusal reason is deleted after the confirmation and restored`() {
        driver.tap("Причины отказа")
        // The swipe reveals the row's delete action, which asks for confirmation.
        driver.swipe("Брак").tap("Удалить")
        assertTrue(screen(), "Удалить причину?" in driver.texts())
        driver.tap("Да")
        // VisibilityType.ALL also lists deleted reasons, and deleting only hides a reason, so
        // first still finds it.
        val reason = { RefusalReasonFacade.instance().list(RefusalReasonFilter().apply { setByVisible(VisibilityType.ALL) }).result.first { it.name == "Брак" } }
        assertFalse(reason().isVisible)
        driver.tap("Восстановить")
        assertTrue(reason().isVisible)
    }

    @Test
    fun `the sales points picker the current workplace is given returns a choice from a folder`() {
        val provider = CurrentWorkplacePlugin.salesPointsCatalogFragmentProvider.get()
        // test() subscribes before the picker opens, so the choice emitted on the tap is captured.
        val choices = provider.salesPointsCatalogFeature.observeSalePointResult().test()
        (driver.activity as MainActivity).openRightPanel(provider.createSalesPointsCatalogFragment(true), null, false, false, true)
        driver.settle()
        driver.tap("Филиалы")
        // Inside the folder only its own points show.
        assertTrue(screen(), "Магазин у вокзала" in driver.texts() && "Магазин на Садовой" !in driver.texts())
        driver.tap("Магазин у вокзала")
        // Exactly one emission is expected, carrying a list of one point.
        assertEquals(listOf("Магазин у вокзала"), choices.values().single().map { it.name })
    }

    @Test
    fun `Back in a folder of the sales points goes one level up`() {
        // The "▸" prefix marks a folder row in the sales points list.
        driver.tap("Торговые точки").tap("▸ Филиалы")
        assertTrue(screen(), "Магазин у вокзала" in driver.texts())
        // Back inside a folder goes up to the root list and stays in the sales points section
        // instead of returning to the settings menu.
        driver.back()
        assertTrue(screen(), "Магазин на Садовой" in driver.texts() && "Магазин у вокзала" !in driver.texts())
        assertFalse(screen(), "Логирование" in driver.texts())
    }

    @Test
    fun `a search finds a sales point and the closed one shows on request`() {
        driver.tap("Торговые точки")
        assertFalse(screen(), "Магазин на Лесной" in driver.texts())
        // The toggle's label names its current filter; tapping it switches to all points, closed
        // ones included, and changes the label.
        driver.tap("Только открытые")
        assertTrue(screen(), "Магазин на Лесной" in driver.texts() && "Все, включая закрытые" in driver.texts())
        driver.tap("retail_toolbar_search_button")
        driver.type("sales_point_list_point_of_sale_list_search_view", "вокзал")
        // The list searches after a pause in typing.
        driver.wait(700)
        assertTrue(screen(), "Магазин у вокзала" in driver.texts() && "Магазин на Садовой" !in driver.texts())
    }

    @Test
    fun `the closed sales point has no workplaces of another point`() {
        driver.tap("Торговые точки").tap("Только открытые").tap("Магазин на Лесной")
        assertEquals("Магазин на Лесной", toolbarTitle())
        // Neither workplace name of the other point may show on the closed point's page.
        assertTrue(screen(), listOf("Касса 1", "Касса 2").none { it in driver.texts() })
    }

    @Test
    fun `the refusal reasons show their title and the toggle hides deleted ones`() {
        // Creates a reason and deletes it at once; the last line of the test restores it.
        val typo = RefusalReasonFacade.instance().run { create("Опечатка", false, false).also { delete(it.id) } }
        driver.tap("Причины отказа")
        assertTrue(screen(), "Причины отмены и возврата" in driver.texts() && "Опечатка" in driver.texts())
        // The list first includes deleted reasons, as the label says. Tapping switches to active
        // reasons only, which hides the deleted one and changes the label.
        driver.tap("Все, включая удалённые")
        assertTrue(screen(), "Только действующие" in driver.texts() && "Опечатка" !in driver.texts())
        RefusalReasonFacade.instance().restore(typo.id)
    }

    @Test
    fun `a new workplace is offered a name no deleted one had`() {
        // A deleted workplace named with the number 3 on point 1 must push the suggested name on
        // to number 4.
        WorkplaceFacade.instance().run { delete(create(1, "Касса 3").id) }
        driver.tap("Торговые точки").tap("Магазин на Садовой").tap("Добавить рабочее место")
        // The screen dump writes input fields as "field: " followed by their text, which is what
        // this check matches.
        assertTrue(screen(), "field: Касса 4" in screen())
    }

    @Test
    fun `the current workplace picks another sales point and keeps it`() {
        driver.tap("Текущее рабочее место")
        // Picking a point inside the folder changes the current workplace's stored sales point to
        // id "3".
        driver.tap("Точка продаж: Магазин на Садовой").tap("Филиалы").tap("Магазин у вокзала")
        assertTrue(screen(), "Точка продаж: Магазин у вокзала" in driver.texts())
        assertEquals("3", WorkplaceFacade.instance().current()!!.salesPoint)
        driver.back().tap("Торговые точки").tap("▸ Филиалы").tap("Магазин у вокзала")
        // The workplace is then listed under its new point. The last line puts workplace 1 back on
        // point "1" for the other tests.
        assertTrue(screen(), "Касса 1" in driver.texts())
        WorkplaceFacade.instance().setSalesPoint(1, "1")
    }

    @Test
    fun `the current workplace shows its tiles and devices and opens a device's settings`() {
        driver.tap("Текущее рабочее место")
        assertTrue(screen(), listOf("Хлеб белый", "Сканер", "Принтер чеков").all { it in driver.texts() })
        driver.tap("Принтер чеков")
        // Tapping a device on the workplace card opens its settings, whose name field must be
        // shown.
        assertTrue(screen(), driver.find("settingscommon_device_name")!!.isShown)
    }
}
