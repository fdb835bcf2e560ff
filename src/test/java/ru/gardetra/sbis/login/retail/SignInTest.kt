/*
 * Walks one launch of the app from a fresh state through the lock screen. A first PIN is entered
 * twice to create it. Then a wrong PIN is entered, then the correct PIN while the auth service
 * reports offline, and finally the correct PIN on a recreated lock screen. All steps share one
 * driver and the AuthService singleton, so their order matters: the PIN created at the start is
 * the one every later entry is checked against.
 */
package ru.gardetra.sbis.login.retail

import android.view.ViewGroup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import ru.gardetra.sbis.desktop.iauth_service.generated.AuthService
import ru.gardetra.sbis.login.retail.createpin.presentation.view.CreatePinCodeActivity
import ru.gardetra.sbis.retail_app.AppDriver
import ru.gardetra.sbis.retail_app.ui.presentation.view.MainActivity

@RunWith(RobolectricTestRunner::class)
class SignInTest {

    @Test
    fun `a user without a pin creates one, a wrong pin is refused, a sign-in without connection is told so and the right pin signs in`() {
        val driver = AppDriver().launch()
        assertTrue(driver.activity is CreatePinCodeActivity)
        // Four digits alone do not finish creation; the screen asks for the same PIN a second
        // time.
        driver.keys("1234")
        assertTrue("Повторите ПИН-код" in driver.texts())
        driver.keys("1234")

        // After creation the lock screen is up and shows the expected user's name.
        assertTrue("Иван Петров" in driver.texts())
        driver.keys("1235")
        assertTrue("Неверный ПИН-код" in driver.texts())
        // The dots view is a ViewGroup with one child per digit; its first child is taken to
        // inspect its background.
        val dot = (driver.find("auth_retail_lock_screen_pin_dots") as ViewGroup).getChildAt(0)
        // Robolectric's drawable shadow records which resource id built the background, so this
        // checks that the error circle was applied.
        assertEquals(R.drawable.auth_retail_ic_pin_input_circle_error, shadowOf(dot.background).createdFromResId)

        // Offline is set on the shared singleton and restored in the finally block, so a throwing
        // keys call cannot leave later steps without connection.
        AuthService.instance().online = false
        try {
            driver.keys("1234")
        } finally {
            AuthService.instance().online = true
        }
        // With no connection the refusal appears only as a toast, and the lock screen with the
        // user's name stays up.
        assertEquals("Нет связи с сервером", ShadowToast.getTextOfLatestToast())
        assertTrue("Иван Петров" in driver.texts())

        // The lock screen that the system rebuilt signs in as well.
        driver.activity.recreate()
        driver.settle()
        driver.keys("1234")
        // After the correct PIN only MainActivity remains open, and Back from it leaves no
        // activity at all.
        assertEquals(listOf(MainActivity::class.java), driver.openActivities.map { it.javaClass })
        driver.back()
        assertTrue(driver.openActivities.isEmpty())
    }
}
