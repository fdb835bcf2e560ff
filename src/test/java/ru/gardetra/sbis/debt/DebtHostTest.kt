package ru.gardetra.sbis.debt

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.gardetra.retail.common.view.RightPanelManager
import ru.gardetra.sbis.debt.presentation.host.DebtHostFragment
import ru.gardetra.sbis.retail_app.AppDriver

/**
 * The debt screen in the running app. Nothing in the app opens it yet, so the test opens it in the
 * right panel; it injects its router through DaggerDebtHostComponent and closes through it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land")
class DebtHostTest {

    @Test
    fun `the debt screen opens and closes through its router`() {
        val driver = AppDriver().launch().signIn()
        val fragment = DebtHostFragment.newInstance()
        (driver.activity as RightPanelManager).openRightPanel(fragment)
        driver.settle()
        assertTrue(driver.screen().joinToString("\n"), "Долги" in driver.texts())

        driver.tap("Закрыть")
        assertFalse(driver.screen().joinToString("\n"), "Долги" in driver.texts())
        assertFalse(fragment.isAdded)
    }
}
