/*
 * Adapts the generic SwipeMenu to DefaultMenuItem entries for the catalog code list. It supplies a
 * default item layout and binding variable. It resolves the background, smooth edge and divider
 * colors from the theme through the given context.
 */
package ru.gardetra.sbis.catalog_screens.presentation.codes.view.adapter

import android.content.Context
import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import ru.gardetra.sbis.catalog_screens.R
import ru.gardetra.sbis.common.BR
import ru.gardetra.sbis.design.utils.ThemeUtil
import ru.gardetra.sbis.swipeablelayout.DefaultMenuItem
import ru.gardetra.sbis.swipeablelayout.SwipeMenu

/**
 * All three colors default to the same theme attribute, catalogNomBackgroundColor, so a caller
 * only passes a color to make that part differ. The last two colors are passed to the superclass
 * by name, and the earlier arguments by position.
 */
class CodeSwipeMenu(
        context: Context,
        items: List<DefaultMenuItem>,
        @LayoutRes
        itemLayoutRes: Int = R.layout.catalog_screens_swipe_menu_item,
        itemBindingId: Int = BR.viewModel,
        hasRemoveOption: Boolean = false,
        isLarge: Boolean = true,
        @ColorRes
        backgroundColor: Int = ThemeUtil.getThemeColor(context, R.attr.catalogNomBackgroundColor),
        @ColorRes
        smoothEdgeColor: Int = ThemeUtil.getThemeColor(context, R.attr.catalogNomBackgroundColor),
        @ColorRes
        dividerColor: Int = ThemeUtil.getThemeColor(context, R.attr.catalogNomBackgroundColor)
) : SwipeMenu<DefaultMenuItem>(
        items,
        itemLayoutRes,
        itemBindingId,
        hasRemoveOption,
        isLarge,
        backgroundColor,
        smoothEdgeColor = smoothEdgeColor,
        dividerColor = dividerColor
)
