/*
 * Receives native list-change notifications as an action, a start index, an item count and an
 * optional list of items.
 */
package ru.gardetra.sbis.presto_common.generated

import ru.gardetra.sbis.common.generated.CollectionChangedAction

abstract class SettingsSalePointListOCEventListener {
    
    abstract fun onCollectionChanged(
        action: CollectionChangedAction,
        startIndex: Int,
        count: Int,
        items: ArrayList<SettingsSalePointListItem?>?
    )
    
    companion object {
        
    }
    
}
