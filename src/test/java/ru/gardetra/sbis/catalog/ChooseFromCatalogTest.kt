/*
 * Drives the running app from its sale screen to check the catalogue chooser: browsing a section,
 * searching the whole price list without the stock-balance right, switching price lists, and
 * reporting a failed price-list read. Each test starts from openSale, which opens a shift if none
 * is open, empties the active sale, grants the balance right and signs in on the sale tab.
 * restoreRights grants the right again after every test, so a test that revoked it does not leave
 * it revoked for the next one. The error case builds the view model directly instead of going
 * through the UI.
 */
package ru.gardetra.sbis.catalog

import java.math.BigDecimal
import android.widget.Spinner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import ru.gardetra.sbis.CXX.SbisException
import ru.gardetra.sbis.catalog.generated.CatalogAccessRights
import ru.gardetra.sbis.catalog.view.retail.CatalogRetailFeatureImpl
import ru.gardetra.sbis.catalog.view.retail.RetailNomenclatureDataSource
import ru.gardetra.sbis.catalog.view.retail.choose.vm.ChooseFromCatalogViewModel
import ru.gardetra.sbis.crud.sbis.pricing.crud.linked_price_list.LinkedPriceListCommandWrapperImpl
import ru.gardetra.sbis.crud.sbis.pricing.crud.linked_price_list.LinkedPriceListRepositoryImpl
import ru.gardetra.sbis.crud.sbis.pricing.model.LinkedPriceList
import ru.gardetra.sbis.mvp.data.model.PagedListResult
import ru.gardetra.sbis.mvp.interactor.crudinterface.command.BaseListObservableCommand
import ru.gardetra.sbis.pricing.generated.DataRefreshedLinkedPricelistFacadeCallback
import ru.gardetra.sbis.pricing.generated.LinkedPricelistFacade
import ru.gardetra.sbis.pricing.generated.LinkedPricelistFilter
import ru.gardetra.sbis.pricing.generated.ListResultOfLinkedPricelistModelMapOfStringString
import ru.gardetra.sbis.retail_app.AppDriver
import ru.gardetra.sbis.retail_presto.g.CommonSaleFacade
import ru.gardetra.sbis.sale.mobile.generated.ShiftKkmFacade
import ru.gardetra.sbis.sale.mobile.generated.ShiftStatus

/** The catalogue from the sale screen: the warehouse's price lists, sections, search, stock balance by the right, an item added to the sale. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land")
class ChooseFromCatalogTest {

    /**
     * Assigned in openSale before every test, only after the register and the sale are prepared.
     */
    private lateinit var driver: AppDriver

    @Before
    fun openSale() {
        val register = ShiftKkmFacade.instance()
        // A shift is opened with BigDecimal.TEN only when none is open, so a shift left open
        // earlier is reused.
        if (register.shiftStatus != ShiftStatus.OPENED) register.openShift(BigDecimal.TEN)
        // The active sale is cleared by its uuid, so receipt lines from an earlier test cannot add
        // to the totals asserted below.
        CommonSaleFacade.instance().let { it.clearSale(it.getActiveSale().uuid) }
        CatalogAccessRights.instance().canViewStockBalances = true
        // The app launches and signs in only after the register, the sale and the right are set
        // up.
        driver = AppDriver().launch().signIn().tap("Продажа")
    }

    @After
    fun restoreRights() {
        CatalogAccessRights.instance().canViewStockBalances = true
    }

    /**
     * Joins every line the driver reports on screen; it is used as the assertion message, so a
     * failure shows what was actually displayed.
     */
    private fun screen(): String = driver.screen().joinToString("\n")

    @Test
    fun `an item chosen in a section of the price list is added to the active sale`() {
        driver.tap("Каталог")
        val texts = driver.texts()
        // All four top-level sections must be visible before one is opened.
        assertTrue(screen(), listOf("Хлеб", "Молочные продукты", "Аптека", "Табак").all { it in texts })
        driver.tap("Молочные продукты")
        // Inside the section the rows show names, prices and figures such as 20, which the search
        // test expects to be gone without the balance right.
        assertTrue(screen(), listOf("Молоко 2,5%", "80.00", "20", "Кефир", "70.00", "1").all { it in driver.texts() })
        // Opening a section replaces the section list, so the name of a sibling section must be
        // gone.
        assertFalse(screen(), "Хлеб" in driver.texts())
        driver.tap("Кефир")
        // Choosing an item closes the catalogue and returns to the sale.
        assertFalse(screen(), "Молочные продукты" in driver.texts())
        // The receipt line reads name, price × quantity = sum, and one tap adds quantity 1: 70.00
        // × 1 = 70.00. Because openSale cleared the sale, this line is also the whole total.
        assertTrue(screen(), "Кефир 70.00 × 1 = 70.00" in driver.texts())
        assertTrue(screen(), "Итого: 70.00" in driver.texts())
    }

    @Test
    fun `a search goes through the whole price list and hides the balance without the right`() {
        // The right is revoked before the catalogue opens.
        CatalogAccessRights.instance().canViewStockBalances = false
        driver.tap("Каталог").type("Поиск по каталогу", "молоко").tap("Искать")
        val texts = driver.texts()
        // The search spans sections: both milk items are found, and the 3.2% one is priced at
        // 90.00.
        assertTrue(screen(), "Молоко 2,5%" in texts && "Молоко 3,2%" in texts && "90.00" in texts)
        // Kefir does not match the query, and the balance 20 that the section view shows for the
        // 2.5% milk must be absent without the right.
        assertFalse(screen(), "Кефир" in texts || "20" in texts)
        driver.tap("Молоко 3,2%")
        assertTrue(screen(), "Молоко 3,2% 90.00 × 1 = 90.00" in driver.texts())
    }

    @Test
    fun `the catalogue offers the price lists of the sale's warehouse, and an item comes at the chosen list's price`() {
        driver.tap("Каталог")
        // The spinner is looked up by its view id and cast, so a different widget type under that
        // id fails here.
        val priceLists = driver.find("catalog_retail_choose_price_lists") as Spinner
        // The spinner's entries are read in order, which puts the wholesale list at position 1.
        assertEquals(listOf("Розничные цены", "Оптовые цены"), (0 until priceLists.count).map { priceLists.getItemAtPosition(it) })
        priceLists.setSelection(1)
        // Pending work runs after the selection, so the list is reloaded at the new prices.
        driver.settle()
        // Wholesale prices apply: 72.00 instead of 80.00 for the 2.5% milk, and 63.00 instead of
        // 70.00 for kefir.
        assertTrue(screen(), listOf("Молоко 2,5%", "72.00", "Кефир", "63.00").all { it in driver.texts() })
        driver.tap("Кефир")
        // The chosen list's price carries into the sale line: 63.00 × 1 = 63.00.
        assertTrue(screen(), "Кефир 63.00 × 1 = 63.00" in driver.texts())
    }

    @Test
    fun `the catalogue shows an error when the warehouse's price lists cannot be read`() {
        val repository = LinkedPriceListRepositoryImpl(LinkedPricelistFacade.instance())
        // The list command's loader throws SbisException with a message, while the wrapper is
        // still built over the real repository.
        val failing = LinkedPriceListCommandWrapperImpl(repository,
            BaseListObservableCommand<PagedListResult<LinkedPriceList>, LinkedPricelistFilter, DataRefreshedLinkedPricelistFacadeCallback,
                ListResultOfLinkedPricelistModelMapOfStringString>(repository) { throw SbisException(-1, "Нет связи с облаком") })
        // The view model is constructed directly with the failing wrapper, so no screen takes
        // part.
        val viewModel = ChooseFromCatalogViewModel(RetailNomenclatureDataSource(), CatalogRetailFeatureImpl(), failing, 1, null, null)
        // Queued main-looper tasks run here, so the failed load has reached the view model before
        // error is read.
        ShadowLooper.idleMainLooper()
        // The exception's message arrives unchanged as the error text.
        assertEquals("Нет связи с облаком", viewModel.error.value)
    }
}
