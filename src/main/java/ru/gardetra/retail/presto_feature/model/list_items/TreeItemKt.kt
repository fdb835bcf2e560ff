@file:JvmName("TreeItemKt")

package ru.gardetra.retail.presto_feature.model.list_items

import ru.gardetra.sbis.presto.g.SalePointTreeItem

/**
 * Получение платформенного представления древовидного элемента, содержащего папку или элемент, который можно выбрать,
 * таких элементов, как магазины/ч.п./подразделения
 */
fun SalePointTreeItem.toAndroid(): TreeItem = TreeItem(
        depth = depth,
        folder = folder?.toAndroid(),
        element = element?.toAndroid()
)
