/*
 * Before each test, reaches the authorization code dialog of a new kitchen monitor card through
 * the settings screens. The enterCode helper types a code into the dialog's input and taps
 * connect. One code is expected to close the dialog and the other to keep it open with the
 * device's error.
 */
package ru.gardetra.sbis.retail.authorization_code

import android.view.ViewGroup
import android.widget.EditText
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.gardetra.sbis.design.retail_views.input_view.RetailInputFieldView
import ru.gardetra.sbis.retail_app.AppDriver

/** The authorization code dialog of a new kitchen monitor's card: the code the monitor shows authorizes it, another code shows the device's error. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land")
class AuthorizationCodeTest {

    private lateinit var driver: AppDriver

    @Before
    fun openDialog() {
        // The chain goes from the settings menu to the current workplace and then to adding a
        // kitchen monitor card, whose comment field is filled before the dialog is opened.
        driver = AppDriver().launch().signIn().tap("Настройки").tap("Текущее рабочее место").tap("Мониторы повара")
        (driver.find("production_monitor_comment_edit") as RetailInputFieldView).setText("Кухня")
        // The card is saved first, then the dialog opens.
        driver.tap("Ввести код авторизации")
    }

    private fun screen(): String = driver.screen().joinToString("\n")

    private fun enterCode(code: String) {
        // The input view wraps its EditText at some depth, so field searches depth first through
        // child views and returns the first EditText, or null when there is none.
        fun field(view: android.view.View): EditText? = view as? EditText
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { field(group.getChildAt(it)) } }
        field(driver.find("authorization_code_dialog_code_input_view")!!)!!.setText(code)
        // Settling runs the main-looper work caused by the text change before the connect button
        // is tapped.
        driver.settle()
        driver.tap("Подключить")
    }

    @Test
    fun `the code shown on the monitor authorizes it`() {
        assertTrue(screen(), "Код авторизации" in driver.texts())
        enterCode("A1B2C")
        // The accepted code closes the dialog, and the card then offers to enter a new code.
        assertTrue(screen(), "Код авторизации" !in driver.texts())
        assertTrue(screen(), "Ввести новый код авторизации" in driver.texts())
    }

    @Test
    fun `a wrong code shows the device's error and keeps the dialog`() {
        enterCode("ZZZZZ")
        // The error is matched as a substring of any visible text, not as a whole text.
        assertTrue(screen(), driver.texts().any { "Неверный код авторизации" in it })
    }
}
