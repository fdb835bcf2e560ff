/*
 * Publishes the nomenclature sections of one price list, page by page, as Loading, Success or
 * Error states. loadSections resets the state and stores the grid settings. It then checks on an
 * io thread whether the price list sync is complete and whether a sync is running. Depending on
 * the result it loads at once, waits for a one-time refresh after sync, or does both.
 * startLoadingFromPage runs loadFromPage on io and publishes on the main thread, appending to
 * rawData. currentPage and hasMore carry over between calls, so loadNextPage has effect only after
 * loadSections has set a price list id.
 */
package ru.gardetra.sbis.salesimple.controller

import androidx.annotation.WorkerThread
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.UUID
import javax.inject.Inject
import ru.gardetra.sbis.CXX.SbisException
import ru.gardetra.sbis.catalog_decl.catalog.ExcludedUuidsProvider
import ru.gardetra.sbis.common.data.DependencyProvider
import ru.gardetra.sbis.common.generated.ITableSubscriptionHandler
import ru.gardetra.sbis.crud.sbis.pricing.model.EmptySyncSubscription
import ru.gardetra.sbis.pricing.generated.Navigation
import ru.gardetra.sbis.pricing.generated.PriceEntityFacade
import ru.gardetra.sbis.pricing.generated.SimpleSaleFacade
import ru.gardetra.sbis.pricing.generated.SimpleSaleFilter
import ru.gardetra.sbis.declaration.salesimple.model.ModelWithState
import ru.gardetra.sbis.sale.mobile.generated.SaleMobileException
import ru.gardetra.sbis.salesimple.base.BaseLiveData
import ru.gardetra.sbis.salesimple.model.SimplifiedNomenclatureSection
import ru.gardetra.sbis.salesimple.model.convertToModel
import timber.log.Timber

class NomenclatureSectionsLiveData @Inject constructor(
    private val simpleSaleFacade: DependencyProvider<SimpleSaleFacade>,
    private val excludedUuidsProvider: ExcludedUuidsProvider,
    priceEntityFacadeProvider: DependencyProvider<PriceEntityFacade>
) : BaseLiveData<ModelWithState<List<SimplifiedNomenclatureSection>>>() {

    /**
     * Output of one loadFromPage run: the sections gathered from every page it fetched, and the
     * last page it requested, which loadNextPage later continues from.
     */
    data class SectionLoadResult(
        val sections: List<SimplifiedNomenclatureSection>,
        val lastLoadedPage: Int
    )

    /**
     * Sections accumulated across pages; publishResult appends to it and resetDataAndSubscriptions
     * empties it.
     */
    private var rawData: List<SimplifiedNomenclatureSection> = emptyList()

    /**
     * Подписка на окончание синхронизации для однократного обновления данных
     */
    private var refreshAfterSyncSubscription: ITableSubscriptionHandler? = null

    private var currentPriceListId: Long? = null

    /**
     * Last page published; loadNextPage requests currentPage + 1.
     */
    private var currentPage: Int = 0

    /**
     * Overwritten from each response's haveMore inside loadFromPage, on the io thread; while
     * false, loadNextPage does nothing.
     */
    private var hasMore: Boolean = false

    private var columnCount: Int = 10

    private var rowCount: Int = 10

    private var flat: Boolean = false

    /**
     * In flat mode each page holds this many sections.
     */
    private val flatSectionsPageSize = 1

    private val priceEntityFacade: PriceEntityFacade by lazy { priceEntityFacadeProvider.get() }

    /**
     * Nomenclature limit per section in flat mode, used instead of columnCount.
     */
    private val flatSectionNomenclatureLimit = 1_000

    /**
     * Создаёт фильтрацию для запроса номенклатур
     *
     * @param currentPage текущая страница
     * @param excludedFolders папки, которые не должны сюда попасть
     */
    private fun createFilter(currentPage: Int, excludedFolders: ArrayList<UUID>): SimpleSaleFilter {
        // Flat mode ignores the grid settings and sends the flat limits. A missing price list id
        // is sent as -1.
        return if (flat) {
            SimpleSaleFilter(
                currentPriceListId ?: -1,
                flatSectionNomenclatureLimit,
                1,
                excludedFolders,
                Navigation(currentPage, flatSectionsPageSize)
            )
        } else {
            // Grid mode sends the column and row counts and pages of 30.
            SimpleSaleFilter(
                currentPriceListId ?: -1,
                columnCount,
                rowCount,
                excludedFolders,
                Navigation(currentPage, 30)
            )
        }
    }

    /**
     * Возвращает число элементов в гриде без учёта пагинации
     */
    private fun getGridSize(): Int = columnCount * rowCount

    /**
     * @param firstPage с какой страницы начать загружать
     */
    @WorkerThread
    private fun loadFromPage(firstPage: Int, useList: Boolean = false): SectionLoadResult {
        val sections: ArrayList<SimplifiedNomenclatureSection> = arrayListOf()

        var shouldContinueLoading: Boolean
        var currentPage = firstPage

        // Blocking call, so loadFromPage must stay off the main thread.
        val excludedFolders = excludedUuidsProvider.getFolders().blockingGet()

        do {
            val filter = createFilter(currentPage, excludedFolders)

            var response =
                if (useList) simpleSaleFacade.get().list(filter)
                else simpleSaleFacade.get().refresh(filter)
            // With useList, an empty list result falls back to refresh with the same filter.
            if (useList && response.result.isEmpty()) {
                response = simpleSaleFacade.get().refresh(filter)
            }
            hasMore = response.haveMore
            sections.addAll(response.result.map { convertToModel(it) })

            val responseStats = response.result.joinToString { it.nomenclatures.size.toString() }
            Timber.tag("SimplifiedSale").i(
                "Загружены секции упрощенной продажи с $filter: $responseStats, hasMore: ${response.haveMore}"
            )

            // Example: a 10 x 10 grid needs 100 nomenclatures. If page 0 gives 40 with haveMore
            // true, page 1 is fetched. If that brings the total to 120, the loop stops and
            // lastLoadedPage is 1. getGridSize is used in flat mode too.
            val totalNomenclatureCount = sections.sumBy { it.nomenclatures.size }
            // Догружаем следующие страницы, пока номенклатуры не заполнят грид и есть что загружать
            shouldContinueLoading = totalNomenclatureCount < getGridSize() && hasMore
            // The page advances only when another request follows, so the returned page is the
            // last one actually fetched.
            if (shouldContinueLoading) currentPage++

        } while (shouldContinueLoading)

        return SectionLoadResult(sections, currentPage)
    }

    /**
     * Однократно обновляет данные после окончания синхронизации
     * или загрузки содержимого текущего прайс-листа
     */
    private fun oneTimeRefreshAfterSync() = object : EmptySyncSubscription() {
        // Disabling first keeps this refresh one-time. The reload starts from page 0 with refresh,
        // not list.
        private fun refreshPriceListAndDisable() {
            refreshAfterSyncSubscription?.disable()
            refreshAfterSyncSubscription = null
            resetDataAndSubscriptions()
            startLoadingFromPage(0, useList = false)
        }

        override fun OnEndSync() = refreshPriceListAndDisable()

        override fun OnPricelistContentComplete(pricelistId: Long) {
            // Completion events for other price lists, or with no list selected, are ignored.
            if (currentPriceListId == null || currentPriceListId != pricelistId) return
            refreshPriceListAndDisable()
        }
    }

    private fun publishError(error: Throwable) {
        // Message priority is SaleMobileException.errorUserMessage, then
        // SbisException.errorMessage, then Throwable.message, else an empty string.
        val message = (error as? SaleMobileException)?.errorUserMessage
            ?: (error as? SbisException)?.errorMessage ?: error.message.orEmpty()
        postValue(ModelWithState.Error(message))
    }

    private fun publishResult(result: SectionLoadResult) {
        // Appends rather than replaces, so later pages extend the list; a fresh load relies on
        // resetDataAndSubscriptions having emptied it.
        rawData = rawData + result.sections
        currentPage = result.lastLoadedPage
        postValue(ModelWithState.Success(rawData))
    }

    /**
     * Сбрасывает загруженные данные и подписки
     */
    private fun resetDataAndSubscriptions() {
        // Drops subscriptions held through addDisposable, so results of an earlier load are not
        // appended after the reset.
        clearDisposable()
        refreshAfterSyncSubscription?.disable()
        refreshAfterSyncSubscription = null
        rawData = emptyList()
        currentPage = 0
    }

    private fun startLoadingFromPage(page: Int, useList: Boolean = false) {
        // Starting a load drops subscriptions added earlier, so only the newest load publishes
        // into rawData.
        clearDisposable()
        addDisposable(
            Single.fromCallable { loadFromPage(page, useList) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::publishResult, ::publishError)
        )
    }

    fun loadNextPage() {
        if (!hasMore) return
        // Does nothing before loadSections has set a price list id.
        currentPriceListId?.let { startLoadingFromPage(currentPage + 1) }
    }

    /**
     * Загружает секции номенклатур
     *
     * @param priceListId идентификатор прайс-листа
     */
    fun loadSections(priceListId: Long, columnCount: Int, rowCount: Int, flat: Boolean) {
        // Reset comes before the new settings, so the old price list's pages are not mixed in.
        resetDataAndSubscriptions()
        currentPriceListId = priceListId
        this.columnCount = columnCount
        this.rowCount = rowCount
        this.flat = flat
        postValue(ModelWithState.Loading())

        addDisposable(
            Single.fromCallable {

                // Порядок загрузки зависит от состояния синхронизации прайс-листа и от того,
                // идёт ли синхронизация в данный момент

                val isSyncComplete = priceEntityFacade.isPriceSyncComplete(priceListId)
                val isSyncRunning = priceEntityFacade.isSyncRunning()

                // Complete and idle: load now. Complete and running: load now, then reload once
                // when sync ends. Incomplete and running: only subscribe, so the state stays
                // Loading until the sync callback. Incomplete and idle: list with refresh
                // fallback.
                if (isSyncComplete && !isSyncRunning) {
                    startLoadingFromPage(MIN_PAGE_VALUE_FOR_LOADING)
                } else if (isSyncComplete && isSyncRunning) {
                    startLoadingFromPage(MIN_PAGE_VALUE_FOR_LOADING)
                    refreshAfterSyncSubscription =
                        priceEntityFacade.addSyncSubscription(oneTimeRefreshAfterSync())
                } else if (!isSyncComplete && isSyncRunning) {
                    // Данные загрузятся после окончания синхронизации
                    refreshAfterSyncSubscription =
                        priceEntityFacade.addSyncSubscription(oneTimeRefreshAfterSync())
                } else if (!isSyncComplete && !isSyncRunning) {
                    // Берём имеющиеся данные через list, при пустом результате запрашиваем refresh
                    startLoadingFromPage(MIN_PAGE_VALUE_FOR_LOADING, useList = true)
                }
            }
                .subscribeOn(Schedulers.io())
                .subscribe({}, { error ->
                    Timber.i(error)
                    // Failures of the sync checks or of starting a load are published as Error.
                    publishError(error)
                })
        )
    }
}

/**
 * Страница, с которой начинается загрузка
 */
private const val MIN_PAGE_VALUE_FOR_LOADING = 0
