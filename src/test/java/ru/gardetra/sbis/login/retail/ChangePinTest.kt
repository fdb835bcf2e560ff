/*
 * Drives the signed-in app through changing the PIN. The change screen opens first. A wrong
 * password keeps that screen and shows an error text. The accepted password moves on to PIN
 * creation, which is checked through the activity the driver holds after each tap.
 */
package ru.gardetra.sbis.login.retail

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.gardetra.sbis.login.retail.change.ChangePinCodeActivity
import ru.gardetra.sbis.login.retail.createpin.presentation.view.CreatePinCodeActivity
import ru.gardetra.sbis.retail_app.AppDriver

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land")
class ChangePinTest {

    @Test
    fun `changing the pin asks for the password first`() {
        val driver = AppDriver().launch().signIn()
        driver.tap("Сменить ПИН-код")
        assertTrue(driver.activity is ChangePinCodeActivity)

        // The same field id is typed into again below, so the wrong attempt must leave the change
        // screen and its field in place.
        driver.type("auth_retail_change_pin_password", "wrong").tap("Продолжить")
        assertTrue("Неверный пароль" in driver.texts())

        driver.type("auth_retail_change_pin_password", "admin").tap("Продолжить")
        assertTrue(driver.activity is CreatePinCodeActivity)
    }
}
