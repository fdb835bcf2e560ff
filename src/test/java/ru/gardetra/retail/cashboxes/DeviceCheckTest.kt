/*
 * Exercises the device check shown before a shift opens, and the opening-amount pad. Setup closes
 * any open shift and walks to the opening screen. Helpers read the visible texts in order, find a
 * row's state by position, and tap one of several same-text views by walking the live view tree.
 */
package ru.gardetra.retail.cashboxes

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.gardetra.devices.generic.generated.Connection
import ru.gardetra.devices.generic.generated.GenericDeviceFacade
import ru.gardetra.devices.settings.generated.Device
import ru.gardetra.devices.settings.generated.DeviceKind
import ru.gardetra.devices.settings.generated.DevicesSettingsData
import ru.gardetra.sbis.retail_app.AppDriver
import ru.gardetra.sbis.sale.mobile.generated.ShiftKkmFacade
import ru.gardetra.sbis.sale.mobile.generated.ShiftStatus

/** Opening a shift from the shifts section: the device check, then the opening amount. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land")
class DeviceCheckTest {

    /**
     * Taken from the shared facade singleton, so shift state carries across tests and each setup
     * checks it instead of assuming it.
     */
    private val register = ShiftKkmFacade.instance()

    private lateinit var driver: AppDriver

    @Before
    fun closeShiftAndSignIn() {
        if (register.shiftStatus == ShiftStatus.OPENED) register.closeShift()
        driver = AppDriver().launch().signIn().tap("Смены").tap("Открыть смену")
    }

    private fun screen(): String = driver.screen().joinToString("\n")

    /** The state line under the device row titled [title]. */
    private fun stateOf(title: String): String = driver.texts().let { it[it.indexOf(title) + 1] }

    /** Taps the [index]-th visible view with the text [text]. */
    private fun tap(text: String, index: Int) {
        // Pre-order walk: a view that is not shown is skipped together with all its children, and
        // a TextView counts only on exact text equality. Matches keep screen-tree order, so index
        // 1 is the second match.
        fun all(view: View): List<View> = if (!view.isShown) emptyList() else
            listOfNotNull(view.takeIf { (it as? TextView)?.text?.toString() == text }) +
                ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { all(group.getChildAt(it)) } } ?: emptyList())
        // An index past the last match throws IndexOutOfBoundsException; settle then lets the
        // click's work finish before the state is read.
        all(driver.activity.window.decorView)[index].performClick()
        driver.settle()
    }

    @Test
    fun `the device check lists the cash register, the scanner and the printer`() {
        val texts = driver.texts()
        assertTrue(screen(), "Проверка оборудования" in texts)
        assertTrue(screen(), listOf("Касса", "Сканер: Сканер", "Принтер: Принтер чеков").all { it in texts })
    }

    @Test
    fun `the scales and a payment terminal are checked and the printer prints its test ticket`() {
        // Not seeded: an active terminal on the workplace changes how a card payment goes.
        DevicesSettingsData.devices.add(Device(5, DeviceKind.PAYMENT_TERMINAL, "Пинпад", "POS", "T-0001", 1, true, Connection(2, "pos", "00:11:22:33:44:66")))
        // The driver from setup was launched before the terminal was added, so the flow is
        // relaunched to show it.
        driver = AppDriver().launch().signIn().tap("Смены").tap("Открыть смену")
        assertEquals(screen(), "Исправно", stateOf("Весы: Весовой модуль"))
        assertEquals(screen(), "Исправно", stateOf("Платёжный терминал: Пинпад"))
        assertEquals(screen(), "Не проверено", stateOf("Принтер: Принтер чеков"))
        // The second visible Проверить button; the asserts that follow expect it to be the
        // printer's, which turns from unchecked to working.
        tap("Проверить", 1)
        assertEquals(listOf("00:11:22:33:44:55"), GenericDeviceFacade.printedTestTickets.map { it.address })
        assertEquals(screen(), "Исправно", stateOf("Принтер: Принтер чеков"))
    }

    @Test
    fun `a shift opens with the amount typed on the number pad`() {
        driver.tap("cashboxes_device_list_open_shift_button").keys("150").tap("Открыть смену")
        assertEquals(ShiftStatus.OPENED, register.shiftStatus)
        // compareTo ignores scale, so 150 matches a stored 150.00.
        assertEquals(0, BigDecimal(150).compareTo(register.shiftKkmInfo.single().moneyInTheCash))
        assertTrue(screen(), "cashboxes_shift_register_subtitle" in screen())
    }

    @Test
    fun `an amount takes one comma and two decimals on the number pad`() {
        // Typed 1 , , 5 5 5: the second comma and the third decimal digit are dropped, leaving
        // 1.55.
        driver.tap("cashboxes_device_list_open_shift_button").keys("1,,555").tap("Открыть смену")
        assertEquals(ShiftStatus.OPENED, register.shiftStatus)
        assertEquals(0, BigDecimal("1.55").compareTo(register.shiftKkmInfo.single().moneyInTheCash))
    }
}
