@file:JvmName("FolderKt")

package ru.gardetra.retail.presto_feature.model.list_items

import ru.gardetra.sbis.presto.g.SalePointFolder

/**
 * Получение платформенного представления папки магазинов/точек продаж/подразделений.
 */
fun SalePointFolder.toAndroid(): Folder = Folder(
        id = id,
        name = name,
        opened = opened
)
