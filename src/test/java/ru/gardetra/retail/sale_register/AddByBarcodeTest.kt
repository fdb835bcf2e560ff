/*
 * Each test opens a shift if needed, clears the active sale, signs in and moves to the sale
 * screen. Goods are then added by typing a barcode and tapping Найти, or through the scanner.
 * Marked tobacco needs a marking code passed through MarkingCodeTest.scanMarkingCode after the
 * barcode, before its position appears. Tests that change the tobacco price settings put back, in
 * finally, the values read at their start, so other tests see the original settings.
 */
package ru.gardetra.retail.sale_register

import java.math.BigDecimal
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.gardetra.sbis.retail_app.AppDriver
import ru.gardetra.sbis.retail_presto.g.CommonSaleFacade
import ru.gardetra.sbis.retail_settings.generated.RetailSettingsFacade
import ru.gardetra.sbis.sale.mobile.generated.ShiftKkmFacade
import ru.gardetra.sbis.sale.mobile.generated.ShiftStatus

/** Adding by barcode: a choice when one barcode finds two goods, drugs refused, tobacco only in packs of 10, the price of tobacco whose MRC is below the unified minimum or that costs more than its MRC. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land")
class AddByBarcodeTest {

    private lateinit var driver: AppDriver

    @Before
    fun openShiftAndSignIn() {
        val register = ShiftKkmFacade.instance()
        if (register.shiftStatus != ShiftStatus.OPENED) register.openShift(BigDecimal.TEN)
        CommonSaleFacade.instance().let { it.clearSale(it.getActiveSale().uuid) }
        driver = AppDriver().launch().signIn().tap("Продажа")
    }

    /**
     * The screen dump serves as the failure message of every assertion.
     */
    private fun screen(): String = driver.screen().joinToString("\n")

    /**
     * Types into the field labelled Штрихкод или код and taps Найти, returning whatever tap
     * returns so calls can be chained.
     */
    private fun scan(barcode: String) = driver.type("Штрихкод или код", barcode).tap("Найти")

    @Test
    fun `a barcode with two goods asks which, a drug and a tobacco pack of 25 are refused, a pack of 20 is sold, tobacco below the unified price asks its price`() {
        scan("4600000000028")
        assertTrue(screen(), "Выберите товар" in driver.texts())
        driver.tap("Молоко 3,2%")
        assertTrue(screen(), "Молоко 3,2% 90.00 × 1 = 90.00" in driver.texts())

        scan("4600000000035")
        // The refusal is matched by two fragments, so only the item name and the word запрещена
        // must appear in one text.
        assertTrue(screen(), driver.texts().any { "Аспирин" in it && "запрещена" in it })
        driver.tap("ОК")

        scan("4600000000059")
        assertTrue(screen(), "Табак продается упаковками, кратными 10" in driver.texts())
        driver.tap("ОК")
        // The refused pack must not have added a position: no line starts with its name.
        assertFalse(screen(), driver.texts().any { it.startsWith("Сигариллы") })

        scan("4600000000042")
        // Сигареты маркированы: продажа ждет код маркировки пачки, его передает сканер.
        MarkingCodeTest.scanMarkingCode(driver, "010460000000004221TOBACCO01")
        // 290.00 is 90.00 for the milk plus 200.00 for the cigarettes.
        assertTrue(screen(), "Итого: 290.00" in driver.texts())

        scan("4600000000080")
        MarkingCodeTest.scanMarkingCode(driver, "010460000000008021TOBACCO02")
        assertTrue(screen(), "МРЦ 100 у «Сигареты тонкие» ниже единой минимальной цены 108" in driver.texts())
        driver.tap("Продать за 108")
        assertTrue(screen(), "Сигареты тонкие 108.00 × 1 = 108.00" in driver.texts())
        // 398.00 = 290.00 + 108.00: the price chosen in the dialog is charged, not the MRC of 100.
        assertTrue(screen(), "Итого: 398.00" in driver.texts())
    }

    @Test
    fun `tobacco below the sale settings' minimum price is offered that price, and sold at its own when the settings skip the check`() {
        val settings = RetailSettingsFacade.read()
        try {
            // With the minimum raised to 108.50, the dialog offers that price and not 108.
            RetailSettingsFacade.update(settings.copy(minTobaccoPrice = BigDecimal("108.50")))
            scan("4600000000080")
            MarkingCodeTest.scanMarkingCode(driver, "010460000000008021TOBACCO04")
            assertTrue(screen(), "МРЦ 100 у «Сигареты тонкие» ниже единой минимальной цены 108.5" in driver.texts())
            driver.tap("Продать за 108.5")
            assertTrue(screen(), "Сигареты тонкие 108.50 × 1 = 108.50" in driver.texts())

            // With skipPriceChecking on, the same goods go in at their own price of 120.00 and no
            // dialog is shown.
            RetailSettingsFacade.update(settings.copy(minTobaccoPrice = BigDecimal("108.50"), skipPriceChecking = true))
            scan("4600000000080")
            MarkingCodeTest.scanMarkingCode(driver, "010460000000008021TOBACCO05")
            assertTrue(screen(), "Сигареты тонкие 120.00 × 1 = 120.00" in driver.texts())
        } finally {
            // The settings read before the test are put back even when an assertion fails, so the
            // changed values do not reach other tests.
            RetailSettingsFacade.update(settings)
        }
    }

    @Test
    fun `tobacco above its MRC is offered at the MRC, Cancel adds nothing`() {
        val settings = RetailSettingsFacade.read()
        try {
            // A minimum of 90 is below the MRC of 100, so the only rule left to trip is the price
            // of 120 being above the MRC.
            RetailSettingsFacade.update(settings.copy(minTobaccoPrice = BigDecimal("90")))
            scan("4600000000080")
            MarkingCodeTest.scanMarkingCode(driver, "010460000000008021TOBACCO06")
            assertTrue(screen(), "Цена 120.00 выше МРЦ 100.00: табак нельзя продавать дороже МРЦ" in driver.texts())
            driver.tap("Отмена")
            // Cancel must leave the sale without the cigarettes.
            assertFalse(screen(), driver.texts().any { it.startsWith("Сигареты тонкие") })

            scan("4600000000080")
            MarkingCodeTest.scanMarkingCode(driver, "010460000000008021TOBACCO07")
            driver.tap("Продать по МРЦ 100.00")
            assertTrue(screen(), "Сигареты тонкие 100.00 × 1 = 100.00" in driver.texts())
        } finally {
            RetailSettingsFacade.update(settings)
        }
    }

    @Test
    fun `a barcode read by the scanner adds the item as a typed one does`() {
        // driver.scan sends the code as scanner input instead of typing it, and must lead to the
        // same choice dialog.
        driver.scan("4600000000028")
        assertTrue(screen(), "Выберите товар" in driver.texts())
        driver.tap("Молоко 3,2%")
        assertTrue(screen(), "Молоко 3,2% 90.00 × 1 = 90.00" in driver.texts())
    }
}
