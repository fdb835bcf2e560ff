/*
 * Rings up one item at 125 on the sale screen, then builds the payment fragment for that sale from
 * the plugin's payment feature. The fragment is placed by hand in the host fragment's container.
 * After the test pays in cash, it checks that the cash in the register grew by 125.00 and that the
 * active sale has no positions left. The cash is read before payment so that only the change is
 * compared.
 */
package ru.gardetra.retail.payment

import androidx.fragment.app.FragmentActivity
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.gardetra.retail.cashboxes.R
import ru.gardetra.retail.cashboxescommon.model.SettlementType
import ru.gardetra.retail.cashboxescommon.payment.PaymentFeature
import ru.gardetra.retail.cashboxescommon.payment.PaymentMode
import ru.gardetra.retail.sale_register.sales_manager.SaleBasic
import ru.gardetra.sbis.retail_app.AppDriver
import ru.gardetra.sbis.retail_presto.g.CommonSaleFacade
import ru.gardetra.sbis.sale.mobile.generated.ShiftKkmFacade
import ru.gardetra.sbis.sale.mobile.generated.ShiftStatus

/** The payment plugin's feature opens the payment screen for the active sale, which is paid in cash. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land")
class PaymentPluginTest {

    @Test
    fun `the payment feature's screen pays the active sale in cash`() {
        val register = ShiftKkmFacade.instance()
        if (register.shiftStatus != ShiftStatus.OPENED) register.openShift(BigDecimal.TEN)
        val driver = AppDriver().launch().signIn().tap("Продажа").keys("125").tap("Добавить по цене")
        val sales = CommonSaleFacade.instance()
        val sale = sales.getActiveSale()
        // single() assumes the register reports exactly one shift entry.
        val before = register.shiftKkmInfo.single().moneyInTheCash

        val feature = PaymentPlugin.api.single { it.type == PaymentFeature::class.java }.get() as PaymentFeature
        // SaleBasic carries the active sale's uuid and total, 125 here, which the screen must show
        // as the sum to pay.
        val screen = feature.paymentFragment(SaleBasic(sale.uuid, sale.total), null, null, -1, emptyList(),
            PaymentMode.SALE, SettlementType.DEFAULT, true)
        val host = (driver.activity as FragmentActivity).supportFragmentManager.primaryNavigationFragment!!
        // The screen goes into the child manager of the primary navigation fragment; commitNow
        // attaches it before settle runs.
        host.childFragmentManager.beginTransaction().replace(R.id.cashboxes_host_container, screen).commitNow()
        driver.settle()
        // The assertion message is the full screen dump, so a failure shows what was on screen
        // instead.
        assertTrue(driver.screen().joinToString("\n"), "К оплате: 125.00" in driver.texts())

        driver.tap("Наличными")
        // 125.00 is added to the amount read before payment, so the check holds whatever cash the
        // shift started with.
        assertEquals(before + BigDecimal("125.00"), register.shiftKkmInfo.single().moneyInTheCash)
        assertTrue(sales.getActiveSale().positions.isEmpty())
    }
}
