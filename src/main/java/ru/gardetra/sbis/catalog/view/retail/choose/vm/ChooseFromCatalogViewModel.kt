/*
 * Loads pages of a price list's catalog for the choosing screen and publishes them through state,
 * error and priceLists. On creation it fetches the warehouse's linked price lists once and loads
 * the first of them, keeping the starting search text and folder. After that, selectPriceList,
 * onItemClick on a section, search, up and loadMore each build a CatalogFilter and pass it to
 * load. load makes that filter the current one and replaces the tracked request. The sections
 * deque mirrors the opened folders, so state.section and up() know the current and parent section.
 * loadMore appends to the items already shown, while every other load starts from an empty list.
 */
package ru.gardetra.sbis.catalog.view.retail.choose.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import ru.gardetra.sbis.catalog.domain.PriceListNomenclatureDataSource
import ru.gardetra.sbis.catalog_common.data.items.CatalogFilter
import ru.gardetra.sbis.catalog_decl.catalog.CatalogFeature
import ru.gardetra.sbis.catalog_decl.catalog.CatalogItemData
import ru.gardetra.sbis.commonstorekeeper.data.Filter
import ru.gardetra.sbis.crud.sbis.pricing.crud.linked_price_list.LinkedPriceListCommandWrapper
import ru.gardetra.sbis.crud.sbis.pricing.crud.linked_price_list.LinkedPriceListFilter
import ru.gardetra.sbis.crud.sbis.pricing.model.LinkedPriceList
import ru.gardetra.sbis.pricing.generated.LinkedPricelistFilter

/**
 * Выбор из каталога: позиции прайс-листа по разделам, поиск по всему прайс-листу, догрузка страниц.
 *
 * @param warehouseId склад продажи: каталог предлагает его прайс-листы
 * @param folderId раздел, открытый сначала; null - корень прайс-листа
 */
class ChooseFromCatalogViewModel(
    private val dataSource: PriceListNomenclatureDataSource,
    private val catalogFeature: CatalogFeature,
    linkedPriceLists: LinkedPriceListCommandWrapper,
    warehouseId: Long,
    searchText: String?,
    folderId: Long?
) : ViewModel() {

    /**
     * Показанная страница каталога.
     *
     * @property section открытый раздел; null - корень или поиск
     * @property haveMore есть следующая страница
     */
    data class State(
        val items: List<CatalogItemData>,
        val section: CatalogItemData?,
        val searchText: String?,
        val haveMore: Boolean
    )

    /**
     * Holds every subscription, the price-list query and each page request, so onCleared can
     * dispose all of them at once.
     */
    private val disposables = CompositeDisposable()
    private val _state = MutableLiveData<State>()
    private val _error = MutableLiveData<String?>()

    val state: LiveData<State> = _state
    val error: LiveData<String?> = _error

    private val _priceLists = MutableLiveData<List<LinkedPriceList>>()

    /** Прайс-листы склада, по которым можно выбирать. */
    val priceLists: LiveData<List<LinkedPriceList>> = _priceLists

    /**
     * A null or blank searchText gives BROWSE with byText null, for example "  " gives BROWSE. A
     * text such as "abc" gives SEARCH with byText "abc". priceListId stays null until init picks a
     * price list.
     */
    private var filter = CatalogFilter(
        state = if (searchText.isNullOrBlank()) Filter.State.BROWSE else Filter.State.SEARCH,
        byText = searchText?.takeIf { it.isNotBlank() },
        parentId = folderId,
        useList = true
    )
    /**
     * Stack of opened sections, with the shown one last. selectPriceList and search clear it,
     * onItemClick pushes onto it and up pops it.
     */
    private val sections = ArrayDeque<CatalogItemData>()
    /**
     * Latest page subscription. load replaces it and loadMore checks it so that two page requests
     * never overlap.
     */
    private var request: Disposable? = null

    init {
        disposables.add(
            linkedPriceLists.listCommand.list(
                LinkedPriceListFilter().also { it.warehouseId = warehouseId }.queryBuilder().build() as LinkedPricelistFilter
            ).firstOrError()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // If the warehouse has no price lists, priceListId is null. The page load
                    // starts before priceLists is published, and both happen on the main thread.
                    load(filter.copy(priceListId = it.dataList.firstOrNull()?.id))
                    _priceLists.value = it.dataList
                }, {
                    // A null message becomes "", so observers can tell a real error from the null
                    // that onErrorShown sets.
                    _error.value = it.message.orEmpty()
                })
        )
    }

    /** Каталог прайс-листа [priceListId] с корня. */
    fun selectPriceList(priceListId: Long) {
        // Choosing the current list again keeps the shown page and the section stack.
        if (priceListId == filter.priceListId) return
        sections.clear()
        // A fresh filter drops the search text, the parent and the offset, so the new list opens
        // at its root.
        load(CatalogFilter(priceListId = priceListId, useList = true))
    }

    /** Раздел открывается, товар уходит получателю каталога. */
    fun onItemClick(item: CatalogItemData) {
        if (item.isSection) {
            sections.addLast(item)
            // copy keeps priceListId and the other fields, clears the search and resets offset to
            // 0, so the section opens at its first page.
            load(filter.copy(state = Filter.State.BROWSE, byText = null, parentId = item.modelId, parentUuid = item.catalogUuid, offset = 0))
        } else {
            // A product changes no state here. It only goes to the catalog's receiver.
            catalogFeature.onItemChosen(item)
        }
    }

    /** Поиск по всему прайс-листу; пустой запрос возвращает к разделам. */
    fun search(text: String) {
        // Both branches load from the root of the current price list, so the stack is cleared and
        // state.section becomes null.
        sections.clear()
        load(
            if (text.isBlank()) CatalogFilter(priceListId = filter.priceListId, useList = true)
            else CatalogFilter(state = Filter.State.SEARCH, byText = text, priceListId = filter.priceListId, useList = true)
        )
    }

    /** На уровень выше: из раздела - в родительский, из поиска - в корень. */
    fun up() {
        // On an empty stack this does nothing, so up from the root or from a search reloads the
        // root. With stack [A, B] it pops B, loads A's children and shows A as the section.
        sections.removeLastOrNull()
        val parent = sections.lastOrNull()
        load(CatalogFilter(parentId = parent?.modelId, parentUuid = parent?.catalogUuid, priceListId = filter.priceListId, useList = true))
    }

    fun loadMore() {
        // Skips while the last request is still active, so one page is never requested twice.
        if (request?.isDisposed == false) return
        val shown = _state.value ?: return
        // Needs a shown page that reports a next page, otherwise there is nothing to append to.
        if (!shown.haveMore) return
        // With offset 0 and count 30 the next filter has offset 30, and the 30 shown items are
        // passed on to be prepended.
        load(filter.copy(offset = filter.offset + filter.count), shown.items)
    }

    /**
     * LiveData redelivers its last value to new observers, so clearing it stops a shown message
     * from appearing again.
     */
    fun onErrorShown() {
        _error.value = null
    }

    private fun load(newFilter: CatalogFilter, shownItems: List<CatalogItemData> = emptyList()) {
        filter = newFilter
        // CompositeDisposable.remove also disposes the old request, so a late response for an
        // earlier filter cannot overwrite this page.
        request?.let { disposables.remove(it) }
        disposables.add(
            dataSource.refreshRx(newFilter)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The section is read when the result arrives, so it reflects the stack at
                    // that moment. For a loadMore, items are the old page plus the new result.
                    _state.value = State(shownItems + it.result, sections.lastOrNull(), newFilter.byText, it.haveMore)
                }, {
                    _error.value = it.message.orEmpty()
                })
                .also { request = it }
        )
    }

    /**
     * Disposes the price-list query and any running page request when the screen's owner is gone.
     */
    override fun onCleared() = disposables.dispose()
}
