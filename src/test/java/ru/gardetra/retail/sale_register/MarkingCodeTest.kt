/*
 * Robolectric UI tests of goods that need a marking code. They cover the dialog that asks for the
 * code and its refusals: a code that is not a marking code, one belonging to other goods, one
 * withdrawn from circulation, and one already in the sale. They also cover a marking code scanned
 * straight on the sale screen. Setup opens the shift when needed and empties the active sale
 * before launch, so the positions read from CommonSaleFacade hold only what a test adds. Tests
 * scan through the driver, using the companion helper while a marking code dialog is open. They
 * then check visible texts or the markingCode of the stored positions.
 */
package ru.gardetra.retail.sale_register

import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.gardetra.retail.cashboxescommon.interactor.CashboxescommonWarehouseProvider
import ru.gardetra.sbis.pricing.generated.LinkedPricelistFacade
import ru.gardetra.sbis.pricing.generated.LinkedPricelistFilter
import ru.gardetra.sbis.pricing.generated.LinkedPricelistModel
import ru.gardetra.sbis.pricing.generated.Navigation
import ru.gardetra.sbis.retail_app.AppDriver
import ru.gardetra.sbis.retail_presto.g.CommonSaleFacade
import ru.gardetra.sbis.sale.mobile.generated.ShiftKkmFacade
import ru.gardetra.sbis.sale.mobile.generated.ShiftStatus

/** A marked item asks for its marking code: a code that is no marking code or belongs to another item is refused, its own code adds it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land")
class MarkingCodeTest {

    private lateinit var driver: AppDriver

    @Before
    fun openShiftAndSignIn() {
        val register = ShiftKkmFacade.instance()
        if (register.shiftStatus != ShiftStatus.OPENED) register.openShift(BigDecimal.TEN)
        // Only positions are cleared here; these tests read positions and screen texts, not the
        // client or card.
        CommonSaleFacade.instance().let { it.clearSale(it.getActiveSale().uuid) }
        driver = AppDriver().launch().signIn().tap("Продажа")
    }

    private fun screen(): String = driver.screen().joinToString("\n")

    /**
     * Binds the companion helper, which takes the driver as a parameter, to this test's driver.
     */
    private fun scanMarkingCode(code: String) = scanMarkingCode(driver, code)

    @Test
    fun `a marked item is added only with its own marking code`() {
        // Finding the marked item by barcode opens the marking code dialog instead of adding a
        // position.
        driver.type("Штрихкод или код", "4600000000097").tap("Найти")
        assertTrue(screen(), "Отсканируйте код маркировки товара «Туфли»" in driver.texts())
        // No button to go on without a code, so the code is required.
        assertFalse(screen(), "Продолжить без кода" in driver.texts())

        // The item's own plain barcode is refused as not being a marking code.
        scanMarkingCode("4600000000097")
        assertTrue(screen(), "Код не является кодом маркировки" in driver.texts())
        driver.tap("OK")

        // A valid marking code of other goods is refused, and the message names those goods.
        scanMarkingCode("010460000000001121BREAD0001")
        assertTrue(screen(), "Код маркировки не соответствует товару" in driver.texts())
        assertTrue(screen(), "Хлеб белый" in driver.texts())
        driver.tap("Отмена")

        // A code withdrawn from circulation is refused as well.
        scanMarkingCode("0104600000000097215WITHDRAWN1")
        assertTrue(screen(), "Код маркировки выведен из оборота" in driver.texts())
        driver.tap("OK")
        // The dialog still asks for the item's code, and nothing is added.
        assertTrue(screen(), "Отсканируйте код маркировки товара «Туфли»" in driver.texts())
        assertTrue(CommonSaleFacade.instance().getActiveSale().positions.isEmpty())

        scanMarkingCode("010460000000009721SHOES0001\u001D93ab12")
        assertTrue(screen(), "Туфли 3000.00 × 1 = 3000.00" in driver.texts())
    }

    @Test
    fun `a shoe scanned with its code keeps the code and the same code again is refused`() {
        // Here the barcode arrives by scanning rather than typing, and the marking code follows
        // while its dialog is open.
        driver.scan("4600000000097")
        scanMarkingCode("010460000000009721SHOES0002")
        assertTrue(screen(), "Туфли 3000.00 × 1 = 3000.00" in driver.texts())

        driver.scan("4600000000097")
        scanMarkingCode("010460000000009721SHOES0002")
        assertTrue(screen(), "Код маркировки уже есть в продаже" in driver.texts())
        driver.tap("OK")
        // The repeated code added nothing: the sale holds one position and it keeps the scanned
        // code.
        assertEquals(listOf("010460000000009721SHOES0002"), CommonSaleFacade.instance().getActiveSale().positions.map { it.markingCode })
    }

    @Test
    fun `a marking code scanned on the sale screen adds its goods with it, goods the catalogue lacks are created for it, the same code again is refused`() {
        // Without any barcode first, a marking code of catalogue goods adds them at once.
        driver.scan("010460000000009721SHOES0005")
        assertTrue(screen(), "Туфли 3000.00 × 1 = 3000.00" in driver.texts())

        // A marking code of goods the catalogue lacks opens the new item dialog with the code
        // field filled and the type set to marked goods.
        driver.scan("010460700000003621BOOTS0001")
        assertTrue(screen(), "Новый товар" in driver.texts())
        // Screen dump lines are trimmed so indentation in the dump does not affect the match.
        assertTrue(screen(), "[#sale_register_new_position_code field: 4607000000036]" in driver.screen().map { it.trim() })
        assertTrue(screen(), "Тип: Маркированный товар" in driver.texts())
        driver.type("Наименование", "Ботинки").type("Цена", "2500").tap("retail_common_base_dialog_accept")
        assertTrue(screen(), "Ботинки 2500.00 × 1 = 2500.00" in driver.texts())

        driver.scan("010460000000009721SHOES0005")
        assertTrue(screen(), "Код маркировки уже есть в продаже" in driver.texts())
        driver.tap("OK")
        // Positions keep their codes in the order they were added; the refused repeat added none.
        assertEquals(listOf("010460000000009721SHOES0005", "010460700000003621BOOTS0001"),
            CommonSaleFacade.instance().getActiveSale().positions.map { it.markingCode })
    }

    @Test
    fun `the item named for another item's code opens its nomenclature card`() {
        driver.scan("4600000000097")
        scanMarkingCode("010460000000001121BREAD0001")
        // Tapping the other item named in the mismatch message opens its card, whose price,
        // article and barcodes form one text.
        driver.tap("Хлеб белый")
        assertTrue(screen(), "Цена: 50.00 за шт\nАртикул: BR-1\nШтрихкоды: 4600000000011" in driver.texts())
    }

    @Test
    fun `a code is not taken for goods outside the price lists of the workplace's warehouse`() {
        // The workplace's warehouse id; the test fails here if none is set.
        val warehouseId = CashboxescommonWarehouseProvider().warehouseId!!
        val pricelists = LinkedPricelistFacade.instance()
        // The current links are saved so the finally block can put them back for later tests.
        val linked = pricelists.list(LinkedPricelistFilter(warehouseId, "", Navigation(), null)).result
        // Only price list 2 stays linked, which leaves the goods of 4600000000042 outside the
        // warehouse's price lists.
        pricelists.updateLinks(warehouseId, arrayListOf(LinkedPricelistModel(id = 2)))
        try {
            driver.scan("4600000000042")
            scanMarkingCode("010460000000004221TOBACCO09")
            // The code is then refused with the same message as a code of other goods.
            assertTrue(screen(), "Код маркировки не соответствует товару" in driver.texts())
        } finally {
            // Restoring in finally keeps the original links even when an assertion fails.
            pricelists.updateLinks(warehouseId, ArrayList(linked))
        }
    }

    companion object {
        /** The scanner reads the code while the marking code dialog is open. */
        fun scanMarkingCode(driver: AppDriver, code: String) {
            driver.scan(code)
        }
    }
}
