/*
 * Callback through which view holders report item click events.
 */
package ru.gardetra.retail.presto_feature.adapter

interface OnObservableCollectionItemClickEventListener {
    fun onItemEvent(event: ObservableCollectionItemClickEvent)
}
