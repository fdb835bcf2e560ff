@file:JvmName("SimpleCheckableItemKt")

package ru.gardetra.retail.presto_feature.model.list_items

import ru.gardetra.sbis.presto.g.ProductionSitesItem
import ru.gardetra.sbis.presto.g.SalePointItem
import ru.gardetra.sbis.presto.g.SalePointLinearItem

/**
 * Получение платформенного представления простого элемента(магазина/точки продаж/подразделения),
 * который можно выбрать.
 */
fun SalePointLinearItem.toAndroid(): SimpleCheckableItem = SimpleCheckableItem(
        id = id,
        name = name,
        checked = checked
)

/**
 * Получение платформенного представления простого элемента(магазина/точки продаж/подразделения),
 * который можно выбрать.
 */
fun ProductionSitesItem.toAndroid(): SimpleCheckableItem = SimpleCheckableItem(
        id = id,
        name = name,
        checked = checked
)

/**
 * Получение платформенного представления простого элемента(магазина/точки продаж/подразделения),
 * который можно выбрать.
 */
fun SalePointItem.toAndroid(): SimpleCheckableItem = SimpleCheckableItem(
        id = id,
        name = name,
        checked = checked
)
