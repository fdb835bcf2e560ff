/*
 * Drives a whole sale through the UI. It opens a shift if needed, empties the active sale and pays
 * 125 in cash with a comment. It then finds the receipt in the shift's sales and looks for the
 * comment text.
 */
package ru.gardetra.retail.cashboxes

import java.math.BigDecimal
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.gardetra.sbis.retail_app.AppDriver
import ru.gardetra.sbis.retail_presto.g.CommonSaleFacade
import ru.gardetra.sbis.sale.mobile.generated.ShiftKkmFacade
import ru.gardetra.sbis.sale.mobile.generated.ShiftStatus

/** The comment typed on the payment screen goes with the sale to its receipt. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land")
class CommentTest {

    @Test
    fun `the receipt in the shift's sales list shows the sale's comment`() {
        val register = ShiftKkmFacade.instance()
        if (register.shiftStatus != ShiftStatus.OPENED) register.openShift(BigDecimal.TEN)
        // Clearing the active sale first keeps positions left by other tests out of this receipt.
        CommonSaleFacade.instance().let { it.clearSale(it.getActiveSale().uuid) }
        val driver = AppDriver().launch().signIn().tap("Продажа")
        driver.keys("125").tap("Добавить по цене").tap("Оплатить").tap("cashboxes_comment_button")
        driver.type("Комментарий", "Доставка к 18:00").tap("OK").tap("Наличными")
        driver.tap("Смены").tap("cashboxes_shift_item_title")
        // When the current shift is not offered directly, the point is expanded and its open shift
        // picked by title.
        if ("Текущая смена" !in driver.texts()) {
            driver.tap("Магазин на Садовой")
            driver.tap(driver.texts().first { it.startsWith("Смена №") && "открыта" in it })
        }
        driver.tap("Продажи смены").tap("cashboxes_sales_item_amount")
        // The whole screen dump is the failure message.
        assertTrue(driver.screen().joinToString("\n"), driver.texts().any { "Доставка к 18:00" in it })
    }
}
