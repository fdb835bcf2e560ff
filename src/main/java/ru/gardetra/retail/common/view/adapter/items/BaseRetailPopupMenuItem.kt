package ru.gardetra.retail.common.view.adapter.items

/**
 * базовый интерфейс для элементов всплывающего меню ритейла.
 */
interface BaseRetailPopupMenuItem {
    val isTitle: Boolean
    val stringName: String
    /**
     * Zero means no resource; the simple holder then shows stringName.
     */
    val stringResId: Int
    val typeId: Int
    val showCloseButton: Boolean
        get() = false
}
