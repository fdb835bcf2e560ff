/*
 * Applies one collection change event to a list and returns the result, keeping a plain list in
 * step with an observable collection.
 */
package ru.gardetra.presto.wrapper.common.extensions

import ru.gardetra.presto.wrapper.common.observable.ver3.ObservableCollectionEvent3

/** Список [items] после применения события [event]. */
fun <T> prepareEventList(event: ObservableCollectionEvent3<T>, items: List<T>): List<T> {
    val list = items.toMutableList()
    // Removals go from the highest index down so earlier removals don't shift later ones. For
    // example, indexes [1, 3] on [a, b, c, d] remove d and then b, giving [a, c]. Reset events
    // return their own list instead of the copy.
    when (event) {
        is ObservableCollectionEvent3.AddCollectionEvent -> event.items.forEach { list.add(it.index, it.item) }
        is ObservableCollectionEvent3.MoveCollectionEvent -> event.changes.forEach { list.add(it.to, list.removeAt(it.from)) }
        is ObservableCollectionEvent3.RemoveCollectionEvent -> event.indexes.sortedDescending().forEach { list.removeAt(it) }
        is ObservableCollectionEvent3.ReplaceCollectionEvent -> event.items.forEach { list[it.index] = it.item }
        is ObservableCollectionEvent3.ResetCollectionEvent -> return event.items
        is ObservableCollectionEvent3.ResetAsyncCollectionEvent -> return event.items
    }
    return list
}
