package ru.gardetra.sbis.retail.authorization_code

import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.gardetra.sbis.presto.g.PrestoDevicesMFP
import ru.gardetra.sbis.retail.devices_cards_common.contract.DeviceCardAuthCodeSupportable
import ru.gardetra.sbis.retail.devices_cards_common.contract.MonitorCardHost
import ru.gardetra.sbis.retail.production_monitor.model.MonitorForProductionCardWrapper
import ru.gardetra.sbis.retail_app.AppDriver
import ru.gardetra.sbis.retail_decl.production.authorization_code.AuthorizationCodeDialogProvider

/**
 * The authorization code dialog of a kitchen monitor card: the code the monitor shows authorizes it,
 * another code shows the device's error. The monitor card is not joined to the settings yet, so a
 * plain host with the card stands in for it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land")
class AuthorizationCodeTest {

    /** Holds the monitor card and, like the card screen, listens for the dialog's result. */
    class CardHost : Fragment(), MonitorCardHost {
        val card = MonitorForProductionCardWrapper(PrestoDevicesMFP.create(UUID(0, 900)))
        var result: Boolean? = null

        override fun getMonitorCard(): DeviceCardAuthCodeSupportable = card

        override fun onCreate(savedInstanceState: android.os.Bundle?) {
            super.onCreate(savedInstanceState)
            childFragmentManager.setFragmentResultListener(provider().authorizationCodeDialogRequestKey, this) { _, bundle ->
                result = bundle.getBoolean(provider().authorizationCodeDialogResultKey)
            }
        }
    }

    private lateinit var driver: AppDriver
    private lateinit var host: CardHost
    private val io = TestScheduler()

    @Before
    fun openDialog() {
        driver = AppDriver().launch().signIn().tap("Настройки")
        // The countdown ticks on io: a test scheduler keeps it from running 300 s in place.
        RxJavaPlugins.setIoSchedulerHandler { io }
        host = CardHost()
        (driver.activity as FragmentActivity).supportFragmentManager.beginTransaction().add(host, "card").commitNow()
        provider().getAuthorizationCodeDialog().show(host.childFragmentManager, null)
        driver.settle()
    }

    private fun screen(): String = driver.screen().joinToString("\n")

    private fun enterCode(code: String) {
        fun field(view: android.view.View): EditText? = view as? EditText
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { field(group.getChildAt(it)) } }
        field(driver.find("authorization_code_dialog_code_input_view")!!)!!.setText(code)
        driver.settle()
        driver.tap("Подключить")
        io.triggerActions()
        driver.settle()
    }

    @Test
    fun `the code shown on the monitor authorizes it`() {
        assertTrue(screen(), "Код авторизации" in driver.texts())
        enterCode("A1B2C")
        assertEquals(true, host.result)
        assertTrue(screen(), "Код авторизации" !in driver.texts())
    }

    @Test
    fun `a wrong code shows the device's error and keeps the dialog`() {
        enterCode("ZZZZZ")
        assertEquals(null, host.result)
        assertTrue(screen(), driver.texts().any { "Неверный код авторизации" in it })
    }

    private companion object {
        fun provider(): AuthorizationCodeDialogProvider =
            AuthorizationCodeDialogPlugin.api.first().get() as AuthorizationCodeDialogProvider
    }
}
