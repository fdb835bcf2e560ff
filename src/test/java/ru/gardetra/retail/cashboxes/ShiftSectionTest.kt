/*
 * Covers the shifts section with an open shift. Setup opens one if needed and signs in to Смены.
 * openShiftActions and openShiftCard walk to the shift, and cash reads the drawer from the
 * register facade. Tests seed operations straight through the facades, then check the lists, the
 * card, deposits, withdrawals, corrections, filters and closing.
 */
package ru.gardetra.retail.cashboxes

import android.view.ViewGroup
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.gardetra.devices.settings.generated.WorkplaceFacade
import ru.gardetra.sbis.retail_app.AppDriver
import ru.gardetra.sbis.retail_settings.generated.RetailSettingsFacade
import ru.gardetra.sbis.sale.mobile.generated.KkmFacade
import ru.gardetra.sbis.sale.mobile.generated.OperationKkmFilter
import ru.gardetra.sbis.sale.mobile.generated.OperationKkmOperationType
import ru.gardetra.sbis.sale.mobile.generated.ShiftKkmFacade
import ru.gardetra.sbis.sale.mobile.generated.ShiftStatus

/** The shifts section with a shift already open: the list, its card, cash in and out, closing. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land")
class ShiftSectionTest {

    private val register = ShiftKkmFacade.instance()

    private lateinit var driver: AppDriver

    @Before
    fun openShiftAndSignIn() {
        // The opening amount of 10 is used only when no shift is open, so the drawer's starting
        // cash varies and tests compare with a value read first.
        if (register.shiftStatus != ShiftStatus.OPENED) register.openShift(BigDecimal.TEN)
        driver = AppDriver().launch().signIn().tap("Смены")
    }

    private fun screen(): String = driver.screen().joinToString("\n")

    /**
     * single fails unless exactly one register info is reported.
     */
    private fun cash(): BigDecimal = register.shiftKkmInfo.single().moneyInTheCash

    /** The open shift's actions: a day with one shift offers them at once, else the day and point unfold. */
    private fun openShiftActions(): AppDriver {
        driver.tap("cashboxes_shift_item_title")
        if ("Текущая смена" !in driver.texts()) {
            driver.tap("Магазин на Садовой")
            driver.tap(driver.texts().first { it.startsWith("Смена №") && "открыта" in it })
        }
        return driver
    }

    /**
     * Opens the card via the current-shift item reached by openShiftActions.
     */
    private fun openShiftCard() = openShiftActions().tap("Текущая смена")

    @Test
    fun `the sales list shows the shift's operations, one operation and the period filter`() {
        // The 200 deposit is added through the facade before the list opens, so it appears as an
        // operation.
        register.deposit(BigDecimal(200), "размен")
        openShiftActions().tap("Продажи смены")
        assertTrue(screen(), listOf("Внесение", "200").all { it in driver.texts() })
        driver.tap("Внесение")
        assertTrue(screen(), driver.texts().any { "Сумма: 200" in it })
        driver.back()
        // A past period with no operations leaves the list empty.
        driver.tap("Фильтр").type("01.01.24", "01.01.24").type("31.01.24", "31.01.24").tap("OK")
        assertTrue(screen(), "Продаж нет" in driver.texts())
    }

    @Test
    fun `the sales list keeps its period filter when the register's data changes`() {
        openShiftActions().tap("Продажи смены")
        driver.tap("Фильтр").type("01.01.24", "01.01.24").type("31.01.24", "31.01.24").tap("OK")
        // The data changes after the filter is set; settle lets the list refresh, which must keep
        // the filter.
        register.deposit(BigDecimal(200), "размен")
        driver.settle()
        assertTrue(screen(), "Продаж нет" in driver.texts())
    }

    @Test
    fun `a receipt opens in the side frame over the sales list, whose rows show goods and payment type`() {
        // A 300.00 receipt listing one good is added straight to the register.
        register.registerReceipt(BigDecimal("300.00"), BigDecimal("300.00"), "", goods = listOf("Хлеб"))
        openShiftActions().tap("Продажи смены")
        assertTrue(screen(), listOf("Хлеб", "Картой").all { it in driver.texts() })
        driver.tap("Хлеб")
        // The receipt opens as the only child of the side container, with the list still behind
        // it.
        assertEquals(1, (driver.find("cashboxes_host_side_container") as ViewGroup).childCount)
        assertTrue(screen(), "Хлеб" in driver.texts() && driver.texts().any { "Сумма: 300.00" in it })
        assertTrue(screen(), driver.texts().any { "Оплата: Картой" in it })
    }

    @Test
    fun `a correction check is registered with the sale settings' tax system and the workplace's register and point`() {
        // taxSystem 1 in the sale settings and point 3 for workplace 1 are what the correction
        // must carry.
        RetailSettingsFacade.update(RetailSettingsFacade.read().copy(taxSystem = 1))
        // The point the current-workplace screen saves for the workplace.
        WorkplaceFacade.instance().setSalesPoint(1, "3")
        openShiftCard()
        driver.tap("Чек коррекции").type("cashboxes_correction_sum", "50").type("cashboxes_correction_reason", "ошибка кассира")
            .tap("Пробить чек коррекции")
        val operation = register.getOperationKkmCardsByFilter(OperationKkmFilter()).list.first()
        assertEquals(1, operation.taxSystem)
        assertEquals(KkmFacade.activeKkm()!!.id, operation.kkmId)
        assertEquals("3", operation.salesPointId)
        // Sets workplace 1's point back to 1 for later tests.
        WorkplaceFacade.instance().setSalesPoint(1, "1")
    }

    @Test
    fun `the shift list shows a shift's sales by cash and by card as its revenue`() {
        // A new shift holds only the two receipts below, 200 and 300, which the list must sum to
        // 500.
        register.closeShift()
        register.openShift(BigDecimal.TEN)
        register.registerReceipt(BigDecimal("200.00"), BigDecimal.ZERO, "")
        register.registerReceipt(BigDecimal("300.00"), BigDecimal("300.00"), "")
        // Relaunched so the list is read after the receipts exist.
        driver = AppDriver().launch().signIn().tap("Смены")
        driver.tap("cashboxes_shift_item_title").tap("Магазин на Садовой")
        assertTrue(screen(), "500.00" in driver.texts())
    }

    @Test
    fun `the shift card shows the drawer's cash with kopecks`() {
        register.closeShift()
        // A 1.5 opening amount must show as 1.50 on the card.
        register.openShift(BigDecimal("1.5"))
        driver = AppDriver().launch().signIn().tap("Смены")
        openShiftCard()
        assertTrue(screen(), "В денежном ящике 1.50 ₽" in driver.texts())
    }

    @Test
    fun `a withdrawal larger than the drawer shows the register's error and keeps the cash`() {
        val before = cash()
        openShiftCard()
        // One more than the drawer holds, such as 11 against 10, must be refused.
        driver.tap("Внесение и изъятие").tap("cashboxes_withdrawal")
            .type("cashboxes_deposit_sum", (before + BigDecimal.ONE).toPlainString()).tap("Провести")
        assertTrue(screen(), driver.texts().any { "Недостаточно наличных в денежном ящике" in it })
        assertEquals(before, cash())
    }

    @Test
    fun `a correction check adds the corrected cash to the drawer`() {
        val before = cash()
        openShiftCard()
        driver.tap("Чек коррекции").type("cashboxes_correction_sum", "100").tap("Пробить чек коррекции")
        // Without a reason the correction is refused; after ОК and a reason it goes through.
        assertTrue(screen(), "Укажите основание коррекции" in driver.texts())
        driver.tap("ОК").type("cashboxes_correction_reason", "ошибка кассира").tap("Пробить чек коррекции")
        val operation = register.getOperationKkmCardsByFilter(OperationKkmFilter()).list.first()
        // The correction adds its 100 to the drawer and is stored with documentType 2.
        assertEquals(2.toShort(), operation.documentType)
        assertEquals(before + BigDecimal(100), cash())
    }

    @Test
    fun `the period filter keeps the shifts of its dates and refuses a reversed period`() {
        // The start typed after the end is refused; the error popup is then dismissed by hand
        // before a valid empty period is set.
        driver.tap("За всё время").tap("За период").type("01.01.24", "31.01.24").type("31.01.24", "01.01.24").tap("OK")
        assertTrue(screen(), "Дата начала позже даты конца" in driver.texts())
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.dismiss()
        driver.type("01.01.24", "01.01.24").type("31.01.24", "31.01.24").tap("OK")
        assertTrue(screen(), "Смен нет" in driver.texts())
    }

    @Test
    fun `a cash-in is recorded in the open shift`() {
        val before = cash()
        openShiftCard()
        // setScale(2) formats the drawer as the card does, for example 10 as 10.00.
        assertTrue(screen(), "В денежном ящике ${before.setScale(2)} ₽" in driver.texts())
        // A 500 deposit is recorded as a DEPOSIT operation and raises the drawer by 500.
        driver.tap("Внесение и изъятие").type("cashboxes_deposit_sum", "500").tap("Провести")
        val operation = register.getOperationKkmCardsByFilter(OperationKkmFilter()).list.first()
        assertEquals(OperationKkmOperationType.DEPOSIT, operation.operationType)
        assertEquals(before + BigDecimal(500), cash())
        assertTrue(screen(), "В денежном ящике ${cash().setScale(2)} ₽" in driver.texts())
    }

    @Test
    fun `a cash-in without a sum is refused`() {
        val before = cash()
        openShiftCard()
        // Submitting with no sum typed is refused and the drawer is unchanged.
        driver.tap("Внесение и изъятие").tap("Провести")
        assertTrue(screen(), "Введите сумму больше нуля" in driver.texts())
        assertEquals(before, cash())
    }

    @Test
    fun `the shift closes when the counted cash matches the drawer`() {
        openShiftCard()
        // toBigInteger drops the kopecks, so a drawer of 10.00 is typed as 10; the test relies on
        // a whole amount.
        driver.tap("Закрыть смену").keys(cash().toBigInteger().toString()).tap("Закрыть смену")
        assertEquals(ShiftStatus.CLOSED, register.shiftStatus)
        assertTrue(screen(), "cashboxes_shift_register_subtitle" in screen())
    }

    @Test
    fun `a cash mismatch is reported before the shift closes`() {
        openShiftCard()
        // Typing 1 against, say, 10 in the drawer shows both sums as 10.00 and 1.00. The shift
        // stays open until the user chooses to close anyway.
        driver.tap("Закрыть смену").keys("1").tap("Закрыть смену")
        assertTrue(screen(), "Сумма не совпадает с наличными в ящике" in driver.texts())
        assertTrue(screen(), "В ящике ${cash().setScale(2)}, набрано 1.00" in driver.texts())
        assertEquals(ShiftStatus.OPENED, register.shiftStatus)
        driver.tap("Всё равно закрыть")
        assertEquals(ShiftStatus.CLOSED, register.shiftStatus)
    }
}
