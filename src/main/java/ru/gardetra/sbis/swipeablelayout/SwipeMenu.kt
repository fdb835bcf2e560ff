package ru.gardetra.sbis.swipeablelayout

import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes

/**
 * Меню, которое открывается сдвигом строки [SwipeableLayout].
 * Разметка пунктов, их переменная привязки и цвета — для меню, которые рисуют пункты своей разметкой.
 */
open class SwipeMenu<ITEM : DefaultMenuItem>(
    val items: List<ITEM>,
    @LayoutRes val itemLayoutRes: Int = 0,
    val itemBindingId: Int = 0,
    val hasRemoveOption: Boolean = false,
    val isLarge: Boolean = false,
    @ColorRes val backgroundColor: Int = 0,
    @ColorRes val smoothEdgeColor: Int = 0,
    @ColorRes val dividerColor: Int = 0
)
