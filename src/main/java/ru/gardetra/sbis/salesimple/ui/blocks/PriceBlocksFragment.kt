/*
 * Shows a price list as a grid of tiles. The table size is only known after the RecyclerView is
 * laid out, so all wiring waits for the first layout. From then on two LiveData feed the same
 * adapter: the sections LiveData fills the grid page by page as the user scrolls to the bottom,
 * and the nomenclature LiveData replaces the grid with one section's items after its title is
 * tapped. The showingNomenclature flag records which of the two is on screen.
 */
package ru.gardetra.sbis.salesimple.ui.blocks

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.doOnLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Observable
import ru.gardetra.sbis.common.data.DependencyProvider
import ru.gardetra.sbis.declaration.salesimple.model.ModelWithState
import ru.gardetra.sbis.declaration.salesimple.providers.SalesimpleWarehouseProvider
import ru.gardetra.sbis.pricing.generated.PriceEntityFacade
import ru.gardetra.sbis.pricing.generated.SimpleSaleFacade
import ru.gardetra.sbis.salesimple.controller.NomenclatureListLiveData
import ru.gardetra.sbis.salesimple.controller.NomenclatureSectionsLiveData
import ru.gardetra.sbis.salesimple.controller.PriceListLiveData
import ru.gardetra.sbis.salesimple.di.modules.`SalesimpleCommonModule_ProvidePricingFacadeLiveData$salesimple_multReleaseFactory`
import ru.gardetra.sbis.salesimple.model.DisplaySettings
import ru.gardetra.sbis.salesimple.ui.blocks.adapter.BlockItemsAdapter
import ru.gardetra.sbis.salesimple.ui.blocks.adapter.creator.TabletFactory
import ru.gardetra.sbis.salesimple.ui.blocks.pricelist.PriceBlockItems
import ru.gardetra.sbis.salesimple.ui.blocks.util.BlockTableCalculator
import ru.gardetra.sbis.salesimple.ui.blocks.util.CalculateBlocks
import ru.gardetra.sbis.salesimple.ui.blocks.util.ColorBlock
import ru.gardetra.sbis.salesimple.ui.blocks.util.RowFitLayoutCalculator

/**
 * Плитки прайс-листа: секции и их товары таблицей, размеры которой считает [CalculateBlocks];
 * следующая страница секций грузится при прокрутке до конца, нажатие на секцию показывает все её товары.
 */
internal class PriceBlocksFragment : Fragment() {

    /**
     * One adapter per fragment instance, shared by onCreateView, the span lookup and show, so
     * every step works on the same item list.
     */
    private val adapter = BlockItemsAdapter()

    /**
     * The whole screen is a bare RecyclerView; one column is only a starting value until
     * showBlocks sets the computed column count.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(requireContext()).apply {
            layoutManager = GridLayoutManager(context, 1)
            adapter = this@PriceBlocksFragment.adapter
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A warehouse provider that emits the single warehouse id taken from the arguments and
        // then completes.
        val warehouseProvider = object : SalesimpleWarehouseProvider {
            override val warehouseIdObs: Observable<Long> = Observable.just(requireArguments().getLong(WAREHOUSE_ID))
        }
        val simpleSaleFacade = DependencyProvider.create(SimpleSaleFacade::instance)
        // The module's factory receives every dependency as a lambda; ::PriceListLiveData gives it
        // a fresh price list holder, and get() builds the PricingFacadeLiveData.
        val pricingFacadeLiveData = `SalesimpleCommonModule_ProvidePricingFacadeLiveData$salesimple_multReleaseFactory`
            .create({ simpleSaleFacade }, PriceEntityFacade::instance, { warehouseProvider }, ::PriceListLiveData).get()
        // Stores the price list id before layout, so the doOnLayout block below can read it back
        // with the non-null assertion.
        pricingFacadeLiveData.priceListLiveData().value = requireArguments().getLong(PRICE_LIST_ID)
        // doOnLayout defers the setup until the view has a size, so CalculateBlocks gets a
        // laid-out recycler; the cast holds because onCreateView returns a RecyclerView.
        view.doOnLayout { showBlocks(it as RecyclerView, pricingFacadeLiveData.priceListLiveData().value!!, pricingFacadeLiveData.nomenclatureSectionsLiveData(),
            NomenclatureListLiveData(simpleSaleFacade, warehouseProvider)) }
    }

    /**
     * Computes the table from the recycler, wires the span lookup, both observers and the paging
     * listener, and then starts the first load of sections.
     */
    private fun showBlocks(
        recycler: RecyclerView,
        priceListId: Long,
        sectionsLiveData: NomenclatureSectionsLiveData,
        nomenclatureListLiveData: NomenclatureListLiveData
    ) {
        // Column count, row count and tile size are read once here; a later change in size does
        // not recompute them.
        val calculate = CalculateBlocks(recycler).create()
        val table = BlockTableCalculator(calculate)
        val canShowSections = calculate.isShowSections
        // Tapping an item tile does nothing; tapping a section title loads every item of that
        // section for this price list.
        val factory = TabletFactory(
            table, DisplaySettings(table.sizeBlock, canShowSections), ColorBlock(Color.BLACK, Color.DKGRAY),
            actionOnClick = {},
            actionGroupOnClick = { nomenclatureListLiveData.loadNomenclatureList(it.sectionId, priceListId) }
        )
        // Shares the column count with the grid, so a section title spans a full row: with 4
        // columns a title takes all 4 spans and each item takes 1.
        val rowFit = RowFitLayoutCalculator(table.columnCount)
        // True while one section's items are shown; it blocks paging of sections until the
        // sections LiveData emits a new Success.
        var showingNomenclature = false
        (recycler.layoutManager as GridLayoutManager).apply {
            spanCount = table.columnCount
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // The span size is read from the adapter's current list, so it always matches
                // whichever list show last set.
                override fun getSpanSize(position: Int) = rowFit.spanSize(adapter.items[position])
            }
        }
        sectionsLiveData.observe(viewLifecycleOwner) {
            // Only Success is drawn; any other state leaves the current tiles on screen.
            if (it is ModelWithState.Success) {
                showingNomenclature = false
                show(PriceBlockItems(factory.createItems(it.data), table.columnCount, canShowSections, rowFit))
            }
        }
        nomenclatureListLiveData.observe(viewLifecycleOwner) {
            if (it is ModelWithState.Success) {
                showingNomenclature = true
                // Section titles are never shown in a single section's list, so false is passed
                // whatever the display allows.
                show(PriceBlockItems(factory.createNomenclatureItems(it.data), table.columnCount, false, rowFit))
            }
        }
        recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // canScrollVertically(1) is false at the bottom and also when the content does not
                // fill the screen. RecyclerView also calls onScrolled with zero deltas after a
                // layout, so a short first page can ask for the next page without any scrolling.
                if (!showingNomenclature && !recyclerView.canScrollVertically(1)) sectionsLiveData.loadNextPage()
            }
        })
        // The first page request is sized to the visible table; when titles cannot be shown, the
        // sections are asked for in flat form.
        sectionsLiveData.loadSections(priceListId, table.columnCount, table.rowCount, flat = !canShowSections)
    }

    /**
     * Replaces the whole list; the adapter setter redraws everything.
     */
    private fun show(blocks: PriceBlockItems) {
        adapter.items = blocks.priceBlockItems
    }

    companion object {
        private const val PRICE_LIST_ID = "price_list_id"
        private const val WAREHOUSE_ID = "warehouse_id"

        /**
         * Puts both ids into the arguments, which onViewCreated reads back under the same keys.
         */
        fun newInstance(priceListId: Long, warehouseId: Long) = PriceBlocksFragment().apply {
            arguments = bundleOf(PRICE_LIST_ID to priceListId, WAREHOUSE_ID to warehouseId)
        }
    }
}
