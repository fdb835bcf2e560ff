/*
 * Mirrors a native observable collection of sale nomenclature items into a Kotlin Flow of position
 * items. Collecting itemsFlow registers an observer on oc. Each change callback updates the local
 * items snapshot and then emits a filtered, mapped copy of it. The flow stays open until the
 * collector cancels, and then oc is disposed. scheduleSync and updateSaleUuid forward to the
 * native objects on the IO dispatcher.
 */
package ru.gardetra.retail.presto_feature.domain

import java.util.UUID

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.onFailure
import kotlinx.coroutines.channels.trySendBlocking

import ru.gardetra.presto.wrapper.common.extensions.moveItems
import ru.gardetra.presto.wrapper.common.extensions.plusItem
import ru.gardetra.presto.wrapper.common.extensions.removeItem
import ru.gardetra.presto.wrapper.common.extensions.replaceItem
import ru.gardetra.retail.presto_feature.model.toPrestoSalePositionItem
import ru.gardetra.sbis.common.generated.ErrorInfo
import ru.gardetra.sbis.common.generated.OCObserverI
import ru.gardetra.sbis.presto.g.OCObserverTOfSaleNomenclatureItem
import ru.gardetra.sbis.presto.g.SaleNomenclatureItem
import ru.gardetra.sbis.presto.g.SaleNomenclatureObserver
import ru.gardetra.sbis.presto.g.SaleNomenclatureOC
import ru.gardetra.sbis.retail_decl.presto.PrestoSaleNomenclatureObservableCollection
import ru.gardetra.sbis.retail_decl.presto.model.PrestoPositionItem
import ru.gardetra.sbis.retail_presto.g.ActiveSaleOV

import timber.log.Timber

internal class PrestoSaleNomenclatureObservableCollectionImpl private constructor(
    private val oc: SaleNomenclatureOC,
    private val activeSaleObserver: ActiveSaleOV
) : PrestoSaleNomenclatureObservableCollection {

    /**
     * Snapshot kept in step with oc by the observer callbacks, which replace the reference instead
     * of mutating it. As a field, it outlives a single collection of itemsFlow.
     */
    private var items = listOf<SaleNomenclatureItem>()

    override val itemsFlow: Flow<List<PrestoPositionItem>> = callbackFlow {
        oc.setObserver(object : SaleNomenclatureObserver() {
            // Changes in a batch are applied in the order given, so each index refers to the list
            // as left by the previous change in the same batch.
            override fun onAdd(param: ArrayList<OCObserverTOfSaleNomenclatureItem>) {
                param.forEach {
                    items = items.plusItem(it.index, it.item)
                }
                sendResult()
            }

            override fun onMove(param: ArrayList<OCObserverI>) {
                param.forEach {
                    items = items.moveItems(it.index1, it.index2)
                }
                sendResult()
            }

            // Removals run one after another, so each later index applies to the list already
            // shortened by earlier ones.
            override fun onRemove(indexes: ArrayList<Int>) {
                indexes.forEach {
                    items = items.removeItem(it)
                }
                sendResult()
            }

            override fun onReplace(param: ArrayList<OCObserverTOfSaleNomenclatureItem>) {
                param.forEach {
                    items = items.replaceItem(it.index, it.item)
                }
                sendResult()
            }

            // A reset drops the whole snapshot; toList makes a new list, so items does not share
            // the callback's ArrayList.
            override fun onReset(items: ArrayList<SaleNomenclatureItem>) {
                this@PrestoSaleNomenclatureObservableCollectionImpl.items = items.toList()
                sendResult()
            }

            override fun onResetAsync(items: ArrayList<SaleNomenclatureItem>) {
                this@PrestoSaleNomenclatureObservableCollectionImpl.items = items.toList()
                sendResult()
            }

            // Sync errors are only logged; nothing is emitted and the flow stays open.
            override fun onSync(errorInfo: ErrorInfo?) {
                errorInfo?.userMessage?.let { Timber.e(it) }
            }

            // Each emission carries the full filtered list, not just the changed entries.
            private fun sendResult() {
                val result = items
                    .filter { it.isOfType(1) }
                    .map { it.fieldSaleNomenclatureItemPosition!!.toPrestoSalePositionItem() }
                // Blocks the callback thread until the channel accepts the list; if the channel is
                // closed, the failure is logged and the list is dropped.
                trySendBlocking(result)
                    .onFailure { throwable -> Timber.e(throwable) }
            }
        })

        // Suspends until the collector cancels or the channel closes, and only then disposes the
        // native collection.
        awaitClose { oc.dispose() }
    }.flowOn(Dispatchers.IO)

    override suspend fun scheduleSync() = withContext(Dispatchers.IO) {
        oc.scheduleSync()
    }

    /**
     * A null uuid is passed on unchanged to the active sale value.
     */
    override suspend fun updateSaleUuid(uuid: UUID?) {
        withContext(Dispatchers.IO) {
            activeSaleObserver.setValue(uuid)
        }
    }

    companion object {
        fun create(): PrestoSaleNomenclatureObservableCollection {
            return PrestoSaleNomenclatureObservableCollectionImpl(
                oc = SaleNomenclatureOC.create(),
                activeSaleObserver = ActiveSaleOV.instance()
            )
        }
    }
}
