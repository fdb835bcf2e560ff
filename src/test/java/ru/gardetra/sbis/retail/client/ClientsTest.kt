/*
 * Adds a client through the clients section's form with a name and a phone number. It then checks
 * that the name is listed and that opening the client shows the phone.
 */
package ru.gardetra.sbis.retail.client

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.gardetra.sbis.retail_app.AppDriver

/** The clients section of the main screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land")
class ClientsTest {

    @Test
    fun `a client is added and shown in the list`() {
        val driver = AppDriver().launch().signIn().tap("Клиенты").tap("Добавить клиента")
        driver.type("client_details_name", "Кузнецова Мария").type("client_details_phone", "+79001112233").tap("Сохранить")
        // The screen is captured right after saving and used as the message of both assertions.
        val screen = driver.screen().joinToString("\n")
        assertTrue(screen, "Кузнецова Мария" in driver.texts())
        driver.tap("Кузнецова Мария")
        // Because the message is the list captured earlier, a failure here prints the list and not
        // the details screen being checked.
        assertTrue(screen, "+79001112233" in driver.screen().joinToString("\n"))
    }
}
