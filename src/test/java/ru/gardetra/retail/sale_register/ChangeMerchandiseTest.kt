/*
 * Each test opens a shift if needed, empties the active sale and signs in on the sale screen. It
 * adds goods, then taps a position's line to open that position's edit dialog. Fields are found by
 * id names such as sale_register_change_merchandise_quantity and
 * sale_register_change_merchandise_price, and changes are confirmed with OK. The results are read
 * from the line text "name price × quantity = sum" and from the total. When a change is refused, a
 * warning opens over the edit dialog, and clickInEditDialog then presses the edit dialog's own
 * cancel or accept button.
 */
package ru.gardetra.retail.sale_register

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.gardetra.devices.generic.generated.ScalesDevice
import ru.gardetra.retail.common.R as CommonR
import ru.gardetra.retail.sale_register.change_merchandise.presentation.view.ChangeMerchandiseDialogFragment
import ru.gardetra.sbis.retail_app.AppDriver
import ru.gardetra.sbis.retail_presto.g.CommonSaleFacade
import ru.gardetra.sbis.retail_settings.generated.RetailSettingsFacade
import ru.gardetra.sbis.sale.mobile.generated.ShiftKkmFacade
import ru.gardetra.sbis.sale.mobile.generated.ShiftStatus

/** A position of the sale edited in its dialog: quantity, a discount from the menu, the measure unit. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land")
class ChangeMerchandiseTest {

    private lateinit var driver: AppDriver

    @Before
    fun openShiftAndSignIn() {
        val register = ShiftKkmFacade.instance()
        if (register.shiftStatus != ShiftStatus.OPENED) register.openShift(BigDecimal.TEN)
        CommonSaleFacade.instance().let { it.clearSale(it.getActiveSale().uuid) }
        driver = AppDriver().launch().signIn().tap("Продажа")
    }

    private fun screen(): String = driver.screen().joinToString("\n")

    /** The driver sees only the latest dialog: under a closed warning the edit dialog's button [id] is clicked directly. */
    private fun clickInEditDialog(id: Int) {
        // Walks the fragment tree depth first, each fragment followed by its children, so the
        // dialog is found whichever manager holds it.
        fun fragments(list: List<Fragment>): List<Fragment> = list.flatMap { listOf(it) + fragments(it.childFragmentManager.fragments) }
        fragments((driver.activity as FragmentActivity).supportFragmentManager.fragments)
            .filterIsInstance<ChangeMerchandiseDialogFragment>().single().requireView().requireViewById<View>(id).performClick()
        // settle lets the click's effects run before the test reads the screen again.
        driver.settle()
    }

    @Test
    fun `quantity, a 10 percent discount and a tray of six change the position and the total`() {
        driver.type("Штрихкод или код", "4600000000011").tap("Найти")
        driver.tap("Хлеб белый 50.00 × 1 = 50.00")
        assertTrue(screen(), "По прайсу: 50.00" in driver.texts())

        // Quantity 3 with a 10 percent discount on 50.00 gives a price of 45.00, shown in the
        // price field before OK.
        driver.type("sale_register_change_merchandise_quantity", "3").tap("Скидка").tap("10 %")
        assertTrue(screen(), "[#sale_register_change_merchandise_price field: 45.00]" in driver.texts())
        driver.tap("OK")
        // 45.00 × 3 = 135.00, which as the only position is the whole total.
        assertTrue(screen(), "Хлеб белый 45.00 × 3 = 135.00" in driver.texts())
        assertTrue(screen(), "Итого: 135.00" in driver.texts())

        // A tray prices the unit at 300.00, six loaves at 50.00 with no discount; the quantity
        // stays 3, so the sum is 900.00.
        driver.tap("Хлеб белый 45.00 × 3 = 135.00").tap("шт").tap("Лоток").tap("OK")
        assertTrue(screen(), "Хлеб белый 300.00 × 3 = 900.00" in driver.texts())
        assertTrue(screen(), "Итого: 900.00" in driver.texts())
    }

    @Test
    fun `the price tooltip of tobacco sold above its MRC shows the discount and the MRC, and sets the price to it`() {
        driver.type("Штрихкод или код", "4600000000080").tap("Найти")
        MarkingCodeTest.scanMarkingCode(driver, "010460000000008021TOBACCO02")
        // The position is sold at 108 from the minimum-price dialog while its list price is
        // 120.00. Tapping the list price opens the tooltip, whose discount is (120 − 108) / 120 =
        // 10.0%.
        driver.tap("Продать за 108").tap("Сигареты тонкие 108.00 × 1 = 108.00").tap("По прайсу: 120.00")
        assertTrue(screen(), listOf("Скидка 10.0%", "100.00", "Сделать ценой МРЦ").all { it in driver.texts() })

        driver.tap("Сделать ценой МРЦ").tap("OK")
        assertTrue(screen(), "Сигареты тонкие 100.00 × 1 = 100.00" in driver.texts())
    }

    @Test
    fun `a discount of exactly a tenth of a percent is shown as 0,1 percent`() {
        driver.type("Штрихкод или код", "4600000000011").tap("Найти")
        driver.tap("Хлеб белый 50.00 × 1 = 50.00").type("sale_register_change_merchandise_price", "49.95").tap("По прайсу: 50.00")
        // (50.00 − 49.95) / 50.00 = 0.001, which must be shown as 0.1%.
        assertTrue(screen(), "Скидка 0.1%" in driver.texts())
    }

    @Test
    fun `a decimal quantity of marked shoes or a serial-numbered smartphone and tobacco above its MRC are refused`() {
        // Three goods are added first: shoes with a marking code, a smartphone with a serial
        // number, and tobacco sold at 108.
        driver.type("Штрихкод или код", "4600000000097").tap("Найти")
        MarkingCodeTest.scanMarkingCode(driver, "010460000000009721SHOES0002\u001D93ab12")
        driver.type("Штрихкод или код", "4600000000103").tap("Найти").type("Серийный номер", "SN22345678").tap("Готово")
        driver.type("Штрихкод или код", "4600000000080").tap("Найти")
        MarkingCodeTest.scanMarkingCode(driver, "010460000000008021TOBACCO03")
        driver.tap("Продать за 108")
        driver.tap("Туфли 3000.00 × 1 = 3000.00").type("sale_register_change_merchandise_quantity", "2.5").tap("OK")
        assertTrue(screen(), "Товар «Туфли» маркирован: код у каждой единицы, количество должно быть целым" in driver.texts())
        // The warning closes and the edit dialog stays open with the refused quantity, which is
        // then cancelled.
        driver.tap("ОК")
        clickInEditDialog(CommonR.id.retail_common_base_dialog_cancel)

        driver.tap("Смартфон 15000.00 × 1 = 15000.00").type("sale_register_change_merchandise_quantity", "1.5").tap("OK")
        assertTrue(screen(), "У товара ведется учет серийных номеров: количество должно быть целым" in driver.texts())
        driver.tap("Исправить")
        clickInEditDialog(CommonR.id.retail_common_base_dialog_cancel)

        driver.tap("Сигареты тонкие 108.00 × 1 = 108.00").type("sale_register_change_merchandise_price", "120.00").tap("OK")
        assertTrue(screen(), "Цена 120.00 выше МРЦ 100.00: табак нельзя продавать дороже МРЦ" in driver.texts())
        driver.tap("Продать по МРЦ 100.00")
        // Accepting keeps the tobacco at the MRC, 100.00; the shoes and the smartphone keep
        // quantity 1 because their edits were cancelled.
        clickInEditDialog(CommonR.id.retail_common_base_dialog_accept)
        assertTrue(screen(), listOf("Туфли 3000.00 × 1 = 3000.00", "Смартфон 15000.00 × 1 = 15000.00", "Сигареты тонкие 100.00 × 1 = 100.00").all { it in driver.texts() })
    }

    @Test
    fun `tobacco priced above its MRC is kept when the sale settings skip the price check`() {
        val settings = RetailSettingsFacade.read()
        try {
            // skipPriceChecking lets the tobacco go in at 120 and lets 115.00, above the MRC of
            // 100, pass with no warning.
            RetailSettingsFacade.update(settings.copy(skipPriceChecking = true))
            driver.type("Штрихкод или код", "4600000000080").tap("Найти")
            MarkingCodeTest.scanMarkingCode(driver, "010460000000008021TOBACCO06")
            driver.tap("Сигареты тонкие 120.00 × 1 = 120.00").type("sale_register_change_merchandise_price", "115.00").tap("OK")
            assertTrue(screen(), "Сигареты тонкие 115.00 × 1 = 115.00" in driver.texts())
        } finally {
            RetailSettingsFacade.update(settings)
        }
    }

    @Test
    fun `a shoe without its code takes the code scanned in the edit dialog, another item's code is refused`() {
        // The position is added straight through the facade and not by scanning, so it has no
        // marking code, and the edit dialog asks for one.
        CommonSaleFacade.instance().let { it.addPosition(it.getActiveSale().uuid, 11, "Туфли", BigDecimal("3000.00"), BigDecimal.ONE) }
        driver.tap("Туфли 3000.00 × 1 = 3000.00")
        assertTrue(screen(), "Отсканируйте код маркировки товара" in driver.texts())

        // A code of other goods is refused and the prompt must be dismissed with Отмена.
        driver.scan("010460000000001121BREAD0001")
        assertTrue(screen(), "Код маркировки не соответствует товару" in driver.texts())
        driver.tap("Отмена")

        driver.scan("010460000000009721SHOES0003")
        clickInEditDialog(CommonR.id.retail_common_base_dialog_accept)
        assertTrue(screen(), "Туфли 3000.00 × 1 = 3000.00" in driver.texts())
        // The accepted code is stored on the position itself, which is the only position in the
        // sale.
        assertEquals(listOf("010460000000009721SHOES0003"), CommonSaleFacade.instance().getActiveSale().positions.map { it.markingCode })
    }

    @Test
    fun `a weight on the workplace's scales is not taken for piece goods`() {
        driver.type("Штрихкод или код", "4600000000011").tap("Найти")
        // A weight of 0.75 is on the scales when the quantity field is tapped; finally puts null
        // back so other tests find empty scales.
        ScalesDevice.put(0.75)
        try {
            driver.tap("Хлеб белый 50.00 × 1 = 50.00").tap("sale_register_change_merchandise_quantity")
            assertTrue(screen(), "Товар не весовой: вес с весов не берется" in driver.texts())
        } finally {
            ScalesDevice.put(null)
        }
    }
}
