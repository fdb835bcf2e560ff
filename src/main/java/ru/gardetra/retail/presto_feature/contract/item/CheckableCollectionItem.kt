package ru.gardetra.retail.presto_feature.contract.item

import java.util.UUID

/**
 * Элемент коллекции, который может быть выбран.
 */
interface CheckableCollectionItem {

    /**
     * Идентификатор в коллекции.
     */
    val id: UUID

    /**
     * Выбран ли элемент.
     */
    val checked: Boolean
}
