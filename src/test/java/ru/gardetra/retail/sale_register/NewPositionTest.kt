/*
 * Robolectric UI tests of the new item dialog that opens when a code entered by hand is not in the
 * catalogue. Setup opens the shift if needed and empties the active sale. scan() types the code
 * into the search field and taps "Найти" rather than using driver.scan. Tests cover the required
 * name, the type choice, a code that is not a barcode, and a barcode already owned by another
 * item. They also cover a marking code of catalogue goods entered as the new item's code. An item
 * created by one search is expected to be found by the next, raising its quantity.
 */
package ru.gardetra.retail.sale_register

import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.gardetra.sbis.retail_app.AppDriver
import ru.gardetra.sbis.retail_presto.g.CommonSaleFacade
import ru.gardetra.sbis.sale.mobile.generated.ShiftKkmFacade
import ru.gardetra.sbis.sale.mobile.generated.ShiftStatus

/** A barcode the catalogue lacks opens the new item dialog; the created item lands in the sale and is found next time. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land")
class NewPositionTest {

    private lateinit var driver: AppDriver

    @Before
    fun openShiftAndSignIn() {
        val register = ShiftKkmFacade.instance()
        if (register.shiftStatus != ShiftStatus.OPENED) register.openShift(BigDecimal.TEN)
        CommonSaleFacade.instance().let { it.clearSale(it.getActiveSale().uuid) }
        driver = AppDriver().launch().signIn().tap("Продажа")
    }

    private fun screen(): String = driver.screen().joinToString("\n")

    /**
     * Enters the code the way a cashier does by hand: typing it into the search field and pressing
     * "Найти".
     */
    private fun scan(barcode: String) = driver.type("Штрихкод или код", barcode).tap("Найти")

    @Test
    fun `an unknown barcode creates a new item of the chosen type that is sold`() {
        scan("4607000000019")
        assertTrue(screen(), "Новый товар" in driver.texts())
        // The dialog's code field is filled with the searched barcode.
        assertTrue(screen(), "[#sale_register_new_position_code field: 4607000000019]" in driver.screen().map { it.trim() })

        driver.tap("retail_common_base_dialog_accept")
        // Accepting without a name is refused with a prompt to give one.
        assertTrue(screen(), "Укажите наименование" in driver.texts())

        driver.type("Наименование", "Сок яблочный").type("Цена", "120")
        // The type chip opens a list of types, "Парфюмерия" among them; picking "Алкоголь" updates
        // the chip.
        driver.tap("Тип: Товар")
        assertTrue(screen(), "Парфюмерия" in driver.texts())
        driver.tap("Алкоголь")
        assertTrue(screen(), "Тип: Алкоголь" in driver.texts())
        driver.tap("retail_common_base_dialog_accept")
        // Worked number: 120 × 1 = 120.00 now, and the same barcode found again gives 120 × 2 =
        // 240.00, showing the item was saved to the catalogue.
        assertTrue(screen(), "Сок яблочный 120.00 × 1 = 120.00" in driver.texts())

        scan("4607000000019")
        assertTrue(screen(), "Сок яблочный 120.00 × 2 = 240.00" in driver.texts())
    }

    @Test
    fun `a code that is no barcode is kept once confirmed, a barcode of another item is refused`() {
        scan("4607000000026")
        // The prefilled code is overwritten with 12AB, which is not recognised as a barcode and
        // needs confirmation.
        driver.type("Наименование", "Квас").type("Цена", "60").type("sale_register_new_position_code", "12AB")
        driver.tap("retail_common_base_dialog_accept")
        assertTrue(screen(), "Штрихкод не распознан" in driver.texts())
        driver.tap("Штрихкод верный")
        assertTrue(screen(), "Квас 60.00 × 1 = 60.00" in driver.texts())
        // The confirmed code finds the item afterwards and raises its quantity to 2.
        scan("12AB")
        assertTrue(screen(), "Квас 60.00 × 2 = 120.00" in driver.texts())

        scan("4607000000033")
        driver.type("Наименование", "Батон").type("Цена", "45").type("sale_register_new_position_code", "4600000000011")
        driver.tap("retail_common_base_dialog_accept")
        // A barcode that another item already owns is refused, and the message names that item.
        assertTrue(screen(), "Штрихкод 4600000000011 уже есть у товара" in driver.texts())
        assertTrue(screen(), "Хлеб белый" in driver.texts())
    }

    @Test
    fun `the marking code of goods the catalogue holds, given as the new item's code, sells those goods with it`() {
        scan("4607000000057")
        driver.type("Наименование", "Туфли летние").type("Цена", "100").type("sale_register_new_position_code", "010460000000009721SHOES0007")
        driver.tap("retail_common_base_dialog_accept")
        // A catalogue item's marking code turns into an offer to sell the existing goods; the
        // typed name and price 100 give way to the catalogue's 3000.00.
        assertTrue(screen(), "Товар с таким кодом уже есть в каталоге. Продать его?" in driver.texts())
        driver.tap("Продолжить")
        assertTrue(screen(), "Туфли 3000.00 × 1 = 3000.00" in driver.texts())
        // The marking code typed into the dialog is kept on the sold position.
        assertEquals(listOf("010460000000009721SHOES0007"), CommonSaleFacade.instance().getActiveSale().positions.map { it.markingCode })
    }
}
