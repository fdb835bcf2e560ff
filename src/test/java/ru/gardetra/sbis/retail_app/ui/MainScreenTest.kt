/*
 * Signs in through AppDriver before each test, then drives the main screen by its visible texts
 * and view ids. One test checks the menu's register commands against the shift facade's records
 * and the latest toast. Another checks the clients section and that a lock from the user menu
 * survives a fresh launch. The last checks the settings section opened by the current-workplace
 * intent.
 */
package ru.gardetra.sbis.retail_app.ui

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import ru.gardetra.sbis.login.retail.lockscreen.main.presentation.view.LockScreenHostActivity
import ru.gardetra.sbis.retail.client.presentation.host.ClientsHostFragment
import ru.gardetra.sbis.retail_app.AppDriver
import ru.gardetra.sbis.retail_app.ui.presentation.view.MainActivity
import ru.gardetra.sbis.sale.mobile.generated.OperationKkmFilter
import ru.gardetra.sbis.sale.mobile.generated.OperationKkmOperationType
import ru.gardetra.sbis.sale.mobile.generated.ShiftKkmFacade

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land")
class MainScreenTest {

    private lateinit var driver: AppDriver

    @Before
    fun signIn() {
        // signIn uses the default PIN "1234", which the lock test enters again after relaunching.
        driver = AppDriver().launch().signIn()
        assertTrue(driver.activity is MainActivity)
    }

    @Test
    fun `the menu runs the cash register commands against the shift`() {
        // Each register command taken from the menu is checked against the data this facade holds.
        val register = ShiftKkmFacade.instance()
        assertTrue("Смена закрыта" in driver.texts())
        assertEquals("Устройства: Сканер, Принтер чеков, Касса, Весовой модуль", driver.texts().single { it.startsWith("Устройства:") })

        // With the shift still closed, the X report shows a message instead, which OK dismisses
        // before the shift is opened.
        driver.tap("Напечатать X-отчет")
        assertTrue("Смена не открыта" in driver.texts())
        driver.tap("OK")

        // Goes to shifts, picks the open-shift item, presses the button found by its view id,
        // types 100 on the keypad and confirms.
        driver.tap("Смены").tap("Открыть смену").tap("cashboxes_device_list_open_shift_button").keys("100").tap("Открыть смену")
        assertTrue(driver.texts().any { it.startsWith("Смена открыта") })
        driver.tap("Напечатать X-отчет")
        assertEquals("X-отчет напечатан", ShadowToast.getTextOfLatestToast())
        // The first operation in the list is expected to be the X report that was just printed.
        assertEquals(OperationKkmOperationType.X_REPORT, register.getOperationKkmCardsByFilter(OperationKkmFilter()).list.first().operationType)

        driver.tap("Открыть денежный ящик")
        // single() also asserts that there is exactly one shift record; one tap gives a count of
        // 1.
        assertEquals(1, register.shiftKkmInfo.single().cashboxOpenCount)
        assertEquals("Денежный ящик открыт", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun `the clients section opens and the user menu locks the screen`() {
        driver.tap("Клиенты")
        assertTrue((driver.activity as MainActivity).supportFragmentManager.fragments.any { it is ClientsHostFragment })

        driver.tap("Заблокировать")
        assertTrue(driver.activity is LockScreenHostActivity)

        // A new start keeps the lock until the PIN is entered.
        val restarted = AppDriver().launch()
        // A second driver launches the app again and lands on the lock screen. Entering the
        // sign-in PIN returns it to MainActivity.
        assertTrue(restarted.activity is LockScreenHostActivity)
        restarted.keys("1234")
        assertTrue(restarted.activity is MainActivity)
    }

    @Test
    fun `the current workplace intent opens its section of the settings`() {
        // start() resolves the intent's component and settles, so the settings section is on
        // screen when it is read.
        driver.start(MainActivity.createCurrentWorkplaceScreenIntent(RuntimeEnvironment.getApplication()))
        assertTrue(driver.texts().joinToString("\n"), "Касса 1" in driver.texts())
    }
}
