/*
 * Adds a factory for a delete option in swipe menus to DefaultMenuItem's companion. JvmName fixes
 * the Java class holding it as CodeSwipeMenuKt.
 */
@file:JvmName("CodeSwipeMenuKt")

package ru.gardetra.sbis.catalog_screens.presentation.codes.view.adapter

import android.content.Context
import ru.gardetra.sbis.catalog_screens.R
import ru.gardetra.sbis.swipeablelayout.DefaultMenuItem

/**
 * The item id is read from a string resource, and the label becomes only the content description,
 * which may be null. The default click does nothing, and the item hides the menu after a click.
 */
fun DefaultMenuItem.Companion.createCatalogRetailRemoveOption(
        context: Context,
        label: String? = null,
        onClick: Runnable = Runnable {}
): DefaultMenuItem {
    return DefaultMenuItem(
            id = context.getString(R.string.catalog_nom_retail_mobile_icon_delete_item),
            contentDescription = label,
            onMenuItemClick = onClick,
            colorRes = R.color.red_color_for_delete_icon,
            hideAfterClick = true
    )
}
