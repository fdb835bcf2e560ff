package ru.gardetra.retail.presto_feature.contract.item

/**
 * Элемент коллекции.
 */
interface CollectionItem
