/*
 * Exercises PaymentServerService as an outside app would, over a Messenger. Before each test a
 * shift is opened if needed, the active sale is cleared and a two-item sale is built on the sale
 * screen. The pay helper then sends MSG_PAY with the sale's uuid and a Payment and blocks until
 * the reply bundle arrives. The tests check the drawer total and that a repeated request is not
 * paid twice. They also check the resolvable errors for a closed shift, an unbound device and a
 * signed-out user, and how the sale and payment screens react. The register and sale facades are
 * singletons shared with the app under test.
 */
package ru.gardetra.sbis.payment_server

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import android.os.Messenger
import androidx.core.os.bundleOf
import java.math.BigDecimal
import java.util.UUID
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.gardetra.devices.settings.generated.WorkplaceFacade
import ru.gardetra.sbis.login.retail.RetailLoginActivity
import ru.gardetra.sbis.payment_contract.Payment
import ru.gardetra.sbis.payment_internal.model.Error
import ru.gardetra.sbis.retail_app.AppDriver
import ru.gardetra.sbis.retail_presto.g.CommonSaleFacade
import ru.gardetra.sbis.sale.mobile.generated.ShiftKkmFacade
import ru.gardetra.sbis.sale.mobile.generated.ShiftStatus

/** Another app asks the payment service to pay a sale of two items made on the sale screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land")
class PaymentServerTest {

    /**
     * Set in makeSale before every test; later steps tap and read through this driver.
     */
    private lateinit var driver: AppDriver
    private lateinit var saleUuid: UUID
    /**
     * Several tests compare the drawer's cash read from this facade before and after a request.
     */
    private val register = ShiftKkmFacade.instance()

    @Before
    fun makeSale() {
        // A shift closed by an earlier test would make the cash requests fail, so it is opened
        // here only when it is not already open.
        if (register.shiftStatus != ShiftStatus.OPENED) register.openShift(BigDecimal.TEN)
        // Clearing the active sale first means the two items added below are the whole sale.
        CommonSaleFacade.instance().let { it.clearSale(it.getActiveSale().uuid) }
        driver = AppDriver().launch().signIn().tap("Продажа")
        // Two items priced 125 and 75 give a total of 125 + 75 = 200, the amount each request
        // pays.
        driver.keys("125").tap("Добавить по цене").keys("75").tap("Добавить по цене")
        // The uuid is read after the items are added, so the requests name the sale the screen
        // built.
        saleUuid = CommonSaleFacade.instance().getActiveSale().uuid
    }

    private fun pay(payment: Payment): Bundle {
        // A fresh service is created and bound for each request, and its IBinder is wrapped in a
        // Messenger for sending.
        val service = Messenger(Robolectric.setupService(PaymentServerService::class.java).onBind(Intent()))
        val replies = LinkedBlockingQueue<Bundle>()
        // Replies are handled on a separate HandlerThread's looper, so the blocking poll below on
        // the test thread does not stop their delivery.
        val client = HandlerThread("client").apply { start() }
        service.send(Message.obtain(null, PaymentServerService.MSG_PAY).apply {
            data = bundleOf(PaymentServerService.KEY_SALE_UUID to saleUuid.toString(), PaymentServerService.KEY_PAYMENT to payment)
            // The callback stores the reply's data bundle; LinkedBlockingQueue.add returns true,
            // which is also the callback's handled result.
            replyTo = Messenger(Handler(client.looper) { replies.add(it.data) })
        })
        // Waits at most ten seconds; with no reply poll returns null and the !! throws, failing
        // the test.
        return replies.poll(10, TimeUnit.SECONDS)!!
    }

    @Test
    fun `a cash request pays the sale and the drawer gets its total`() {
        val before = register.shiftKkmInfo.single().moneyInTheCash
        val reply = pay(Payment.Cash(BigDecimal("200")))
        assertEquals(saleUuid.toString(), reply.getString(PaymentServerService.KEY_SALE_UUID))
        // A cash payment of 200 for a total of 200 adds exactly 200.00 to the drawer.
        // BigDecimal.equals also compares scale, so the expected amount is written with two
        // decimals.
        assertEquals(before + BigDecimal("200.00"), register.shiftKkmInfo.single().moneyInTheCash)
    }

    @Test
    fun `a request for a sale already paid gets the sale and is not paid again`() {
        pay(Payment.Cash(BigDecimal("200")))
        val before = register.shiftKkmInfo.single().moneyInTheCash
        assertEquals(saleUuid.toString(), pay(Payment.Cash(BigDecimal("200"))).getString(PaymentServerService.KEY_SALE_UUID))
        // The repeated request still returns the sale's uuid, but the drawer keeps the amount it
        // had after the first payment.
        assertEquals(before, register.shiftKkmInfo.single().moneyInTheCash)
    }

    @Test
    fun `with the shift closed the error's intent opens the shift list`() {
        // The next test's makeSale reopens this closed shift, because it checks the status first.
        register.closeShift()
        // getParcelable without a class argument is deprecated on newer Android APIs, which is
        // what this suppression covers.
        @Suppress("DEPRECATION")
        val error = pay(Payment.Card(BigDecimal("200"))).getParcelable<Error.ResolvableError>(PaymentServerService.KEY_ERROR)!!
        assertTrue(error.description, error.description.startsWith("Смена не открыта"))
        // Sending the error's PendingIntent and letting the looper run must bring up the screen
        // that holds the open-shift control.
        error.intent.send()
        driver.settle()
        assertTrue(driver.screen().joinToString("\n"), driver.find("cashboxes_shift_register_open_shift") != null)
    }

    @Test
    fun `with no cash register on this device the error's intent opens the current workplace`() {
        // Unbinding device 1 from its workplace produces the no-register error. It is bound again
        // right after the reply and before any assertion, so a failing check still leaves the
        // binding back.
        WorkplaceFacade.instance().unbindThisDevice(1)
        @Suppress("DEPRECATION")
        val error = pay(Payment.Cash(BigDecimal("200"))).getParcelable<Error.ResolvableError>(PaymentServerService.KEY_ERROR)!!
        WorkplaceFacade.instance().bindThisDevice(1)
        assertTrue(error.description, error.description.endsWith("Retail"))
        error.intent.send()
        driver.settle()
        assertTrue(driver.screen().joinToString("\n"), driver.find("currentworkplace_details") != null)
    }

    @Test
    fun `signed out, the error's intent opens the sign-in and the sale is not paid`() {
        // Logging out through the plugin's login interface makes the request fail before any
        // payment is taken.
        PaymentServerPlugin.loginInterfaceProvider.get().logout()
        val before = register.shiftKkmInfo.single().moneyInTheCash
        @Suppress("DEPRECATION")
        val error = pay(Payment.Cash(BigDecimal("200"))).getParcelable<Error.ResolvableError>(PaymentServerService.KEY_ERROR)!!
        assertEquals(before, register.shiftKkmInfo.single().moneyInTheCash)
        assertTrue(error.description, error.description.startsWith("Пользователь не вошел"))
        // The shadow of the PendingIntent exposes the intent it wraps, so the target activity is
        // checked without sending it.
        assertEquals(RetailLoginActivity::class.java.name, shadowOf(error.intent).savedIntent.component?.className)
    }

    @Test
    fun `a sale paid by a request leaves the sale screen with an empty sale`() {
        pay(Payment.Cash(BigDecimal("200")))
        // The sale screen reacts to the payment only once the looper runs, hence settle before
        // reading its texts.
        driver.settle()
        assertTrue(driver.screen().joinToString("\n"), "Позиций нет" in driver.texts())
    }

    @Test
    fun `paying on the payment screen a sale that a request paid shows the core's message for the user`() {
        // The payment screen is opened for the sale first. The request then pays that same sale
        // behind it, so choosing cash on the screen refers to a sale that no longer exists.
        driver.tap("Оплатить")
        pay(Payment.Cash(BigDecimal("200")))
        driver.tap("Наличными")
        assertTrue(driver.screen().joinToString("\n"), "Продажа не найдена" in driver.texts())
    }
}
