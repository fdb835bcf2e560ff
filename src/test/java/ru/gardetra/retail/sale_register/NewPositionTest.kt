package ru.gardetra.retail.sale_register

import java.math.BigDecimal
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

    private fun scan(barcode: String) = driver.type("Штрихкод или код", barcode).tap("Найти")

    @Test
    fun `an unknown barcode creates a new item of the chosen type that is sold`() {
        scan("4607000000019")
        assertTrue(screen(), "Новый товар" in driver.texts())
        assertTrue(screen(), "[#sale_register_new_position_code field: 4607000000019]" in driver.screen().map { it.trim() })

        driver.tap("retail_common_base_dialog_accept")
        assertTrue(screen(), "Укажите наименование" in driver.texts())

        driver.type("Наименование", "Сок яблочный").type("Цена", "120")
        driver.tap("Тип: Товар")
        assertTrue(screen(), "Парфюмерия" in driver.texts())
        driver.tap("Алкоголь")
        assertTrue(screen(), "Тип: Алкоголь" in driver.texts())
        driver.tap("retail_common_base_dialog_accept")
        assertTrue(screen(), "Сок яблочный 120.00 × 1 = 120.00" in driver.texts())

        scan("4607000000019")
        assertTrue(screen(), "Сок яблочный 120.00 × 2 = 240.00" in driver.texts())
    }
}
