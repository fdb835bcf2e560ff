package ru.gardetra.sbis.retail_app

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * Starts the app's launcher activity under Robolectric and lets a person drive it from the command
 * line (see the README): steps are separated by `;` or new lines: `tap:<text or view id>` (or just
 * the text, `#n` after it for the n-th of equal labels), `type:<view id>=<text>`, `scan:<code>` (the barcode scanner reads it),
 * `swipe:<text>`,
 * `wait:<ms>`, `back`. The visible screen is printed after each step.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land")
class AppLauncher {

    @Test
    fun launch() {
        val driver = AppDriver().launch()
        print(driver, "start")
        System.getProperty("steps").orEmpty().split(';', '\n').map { it.trim() }.filter { it.isNotEmpty() }
            .forEach { step ->
                when {
                    step == "back" -> driver.back()
                    step.startsWith("scan:") -> driver.scan(step.removePrefix("scan:"))
                    step.startsWith("type:") -> step.removePrefix("type:").split('=', limit = 2).let { (id, text) -> driver.type(id, text) }
                    step.startsWith("swipe:") -> driver.swipe(step.removePrefix("swipe:"))
                    step.startsWith("wait:") -> driver.wait(step.removePrefix("wait:").toLong())
                    else -> driver.tap(step.removePrefix("tap:"))
                }
                print(driver, step)
            }
    }

    private fun print(driver: AppDriver, step: String) {
        println("== after $step: ${driver.activity.javaClass.simpleName}")
        ShadowToast.getTextOfLatestToast()?.let { println("   (toast: $it)") }
        driver.screen().forEach(::println)
    }
}
