/*
 * Describes the kinds of change an observable collection reports, each carrying the indexes or
 * items that prepareEventList needs to replay it on a list.
 */
package ru.gardetra.presto.wrapper.common.observable.ver3

/** Элемент с его индексом в коллекции. */
class CollectionItemIndexed<out T>(val index: Int, val item: T)

/** Перемещение элемента с индекса [from] на [to]. */
class CollectionIndexChange(val from: Int, val to: Int)

/** Событие изменения наблюдаемой коллекции. */
sealed class ObservableCollectionEvent3<out T> {
    class AddCollectionEvent<out T>(val items: List<CollectionItemIndexed<T>>) : ObservableCollectionEvent3<T>()
    /**
     * Move and remove carry no items, so they use Nothing and, being covariant, fit an event of
     * any element type.
     */
    class MoveCollectionEvent(val changes: List<CollectionIndexChange>) : ObservableCollectionEvent3<Nothing>()
    class RemoveCollectionEvent(val indexes: List<Int>) : ObservableCollectionEvent3<Nothing>()
    class ReplaceCollectionEvent<out T>(val items: List<CollectionItemIndexed<T>>) : ObservableCollectionEvent3<T>()
    class ResetCollectionEvent<out T>(val items: List<T>) : ObservableCollectionEvent3<T>()
    class ResetAsyncCollectionEvent<out T>(val items: List<T>) : ObservableCollectionEvent3<T>()
}
