package ru.gardetra.sbis.retail.sales_points_catalog.presentation.adapter.item

import ru.gardetra.sbis.crud.devices.settings.model.SalesPoint

/**
 * Узел дерева точек продаж: точка или папка, её родитель и загруженные дети.
 *
 * @property levelNesting уровень вложенности, у корня 0.
 */
internal class TreeNode(
    val data: SalesPoint,
    val parent: TreeNode?,
    var child: List<TreeNode>
) {

    /** Раскрыта ли папка. */
    var isOpen: Boolean = false

    val levelNesting: Int = parent?.let { it.levelNesting + 1 } ?: 0
}
