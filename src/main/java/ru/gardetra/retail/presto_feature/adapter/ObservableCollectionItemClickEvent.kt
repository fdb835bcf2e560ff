/*
 * Row click events: toggling a folder open or closed, or checking a box, by item id.
 */
package ru.gardetra.retail.presto_feature.adapter

import java.util.UUID

sealed class ObservableCollectionItemClickEvent {
    class OnOpenOrCloseFolderClicked(val id: UUID) : ObservableCollectionItemClickEvent()
    class OnCheckboxClicked(val isChecked: Boolean, val id: UUID) : ObservableCollectionItemClickEvent()
}
