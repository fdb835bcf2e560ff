package ru.gardetra.retail.presto_feature.base

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import ru.gardetra.presto.wrapper.common.extensions.prepareEventList
import ru.gardetra.presto.wrapper.common.observable.ver3.ObservableCollectionEvent3
import ru.gardetra.retail.common.addCallback
import ru.gardetra.retail.common.base.BaseViewModel
import ru.gardetra.retail.presto_feature.contract.item.CollectionItem
import ru.gardetra.sbis.common.rx.plusAssign
import timber.log.Timber

/**
 * Базовая вьюмодель для объектов, которые имеют в своем составе список плоских либо иерархических сущностей.
 *
 * Предоставляет поле для хранения множества [CollectionItem] и поток событий [ObservableCollectionEvent3],
 * по которым обновляется этот список.
 */
abstract class ObservableCollectionListViewModel : BaseViewModel() {

    /**
     * Поле, хранящее информацию об имеющихся в списке данных
     */
    val itemsObservableField = ObservableField<List<CollectionItem>>()
    /**
     * Поле, определяющее видимость заглушки вместо списка
     */
    val isNoItemsFoundedStubVisible = object : ObservableBoolean(isLoading, itemsObservableField) {
        // This value is declared dependent on isLoading and itemsObservableField, so it
        // re-evaluates when either changes. The stub shows only after loading ends and the list is
        // empty. A null field counts as empty.
        override fun get(): Boolean = !isLoading.get() && items.isEmpty()
    }

    /**
     * Поток списков, закодированных в событиях.
     */
    val collectionEventQueue: BehaviorSubject<ObservableCollectionEvent3<CollectionItem>> = BehaviorSubject.create()

    /**
     * Обработчик изменения элементов в списке.
     */
    open val onItemsChanged: (List<CollectionItem>) -> Unit = {}

    init {
        // Every set of the field, including those from pushItemsByEvent, passes the current items
        // to onItemsChanged.
        itemsObservableField.addCallback {
            onItemsChanged(items)
        }
        // Events are applied on the main thread one at a time, so reading items and setting the
        // field never overlap. An error is logged and ends the subscription, after which no later
        // events are applied.
        compositeDisposable += collectionEventQueue.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::pushItemsByEvent, Timber::e)

    }

    /**
     * Метод корректирует состояние списка в соответствии с [событием][event].
     */
    private fun pushItemsByEvent(event: ObservableCollectionEvent3<CollectionItem>) {
        // Each event is applied to the current list, so events must arrive in the order they were
        // produced.
        val alteredList = prepareEventList(event, items)
        itemsObservableField.set(alteredList)
    }

    /**
     * Локальная коллекция элементов.
     */
    val items: List<CollectionItem>
        get() = itemsObservableField.get() ?: emptyList()
}
