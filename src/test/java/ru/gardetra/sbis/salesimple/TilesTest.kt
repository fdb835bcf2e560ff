/*
 * Robolectric tests that render the simple-sale tiles fragment for a price list on a landscape
 * 1280x800dp screen and assert on the texts the driver reads from the screen. showTiles is the
 * shared path for every test. It launches the app, signs in, asks the workplace plugin's factory
 * for the tiles fragment, swaps it into the main content container and settles. The tests then
 * check three cases: the section layout with a section opened, a price list whose content arrives
 * while it is still syncing, and a narrow portrait screen that drops sections and loads further
 * items as it scrolls.
 */
package ru.gardetra.sbis.salesimple

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.gardetra.sbis.pricing.generated.PriceEntityFacade
import ru.gardetra.sbis.retail.currentworkplace.CurrentWorkplacePlugin
import ru.gardetra.sbis.retail_app.AppDriver
import ru.gardetra.sbis.retail_app.R

/** The simple sale tiles of a price list, put on the main screen through the app's tile factory. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land")
class TilesTest {

    private fun showTiles(priceListId: Long): AppDriver {
        val driver = AppDriver().launch().signIn()
        // Runs only after signIn, once the app's main screen and the plugin's factory are in
        // place; the second argument to createTilesFragment is passed as 1 in every test.
        val fragment = CurrentWorkplacePlugin.salesimpleTileDemonstratorFactoryProvider.get().createTilesFragment(priceListId, 1)
        (driver.activity as FragmentActivity).supportFragmentManager.beginTransaction()
            .replace(R.id.main_content_container, fragment).commitNow()
        driver.settle()
        return driver
    }

    @Test
    fun `the tiles show the sections of a price list with their items and a section opens all its items`() {
        val driver = showTiles(1)
        val texts = driver.texts()
        // Passing the whole text list as the message shows everything on screen when one expected
        // text is missing.
        assertTrue(texts.toString(), texts.containsAll(listOf("Хлеб", "Хлеб белый", "50.00", "Молочные продукты", "Молоко 2,5%", "Кефир", "Табак", "Сигариллы")))
        driver.tap("Табак")
        // Opening the "Табак" section is expected to show its full item list, including
        // "Сигареты", which the overview does not list.
        assertTrue(driver.texts().containsAll(listOf("Сигареты", "Сигариллы")))
        // The other sections' items are gone, so an opened section replaces the overview rather
        // than expanding inside it.
        assertFalse(driver.texts().contains("Хлеб белый"))
    }

    @Test
    fun `the tiles of a price list still syncing appear when its content is loaded`() {
        val facade = PriceEntityFacade.instance()
        // Marks price list 2 as syncing before the fragment exists, so the fragment first sees the
        // list without its content.
        facade.startSync(listOf(2))
        try {
            val driver = showTiles(2)
            assertFalse(driver.texts().contains("Кефир"))
            // Content arrives only here, and settle lets the tiles redraw with it.
            facade.completePricelistContent(2)
            driver.settle()
            assertTrue(driver.texts().containsAll(listOf("Хлеб белый", "Молоко 3,2%", "Кефир")))
        } finally {
            // endSync runs even when an assertion fails, so the shared facade instance does not
            // stay in sync for later tests.
            facade.endSync()
        }
    }

    @Test
    @Config(qualifiers = "w240dp-h320dp-port")
    fun `a narrow screen shows the items without sections page by page`() {
        val driver = showTiles(1)
        assertTrue(driver.texts().contains("Хлеб белый"))
        assertFalse(driver.texts().contains("Молочные продукты"))
        assertFalse(driver.texts().contains("Сигариллы"))
        // The test expects the fragment's root view to be the container's first child and to be a
        // RecyclerView; the cast throws otherwise.
        val recycler = driver.activity.findViewById<android.view.ViewGroup>(R.id.main_content_container)!!.getChildAt(0) as RecyclerView
        // Five scrolls of 10,000 px, each followed by settle so that the next page can load, are
        // expected to reach "Сигариллы", which is absent from the first page.
        repeat(5) { recycler.scrollBy(0, 10_000); driver.settle() }
        assertTrue(driver.texts().toString(), driver.texts().contains("Сигариллы"))
    }
}
