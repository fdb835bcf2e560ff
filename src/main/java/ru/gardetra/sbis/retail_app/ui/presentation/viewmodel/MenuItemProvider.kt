/*
 * Builds the fixed list of main-screen sections, each a titled item whose action asks the router
 * to open that section.
 */
package ru.gardetra.sbis.retail_app.ui.presentation.viewmodel

import android.content.res.Resources
import ru.gardetra.sbis.retail_app.R
import ru.gardetra.sbis.retail_app.ui.presentation.router.MainActivityRouter
import javax.inject.Inject

/**
 * Разделы главного экрана, которые открываются в его контейнере.
 */
class MenuItemProvider @Inject constructor(
    private val resources: Resources,
    private val router: MainActivityRouter
) {

    /**
     * Returns a new list on each call, in the order shifts, sale, clients, settings and reports.
     * Titles are read from resources at call time, and no item has a subtitle.
     */
    fun sections(): List<NavigationMenuItem> = listOf(
        NavigationMenuItem(resources.getString(R.string.main_menu_shifts)) { router.showShifts() },
        NavigationMenuItem(resources.getString(R.string.main_menu_sale)) { router.showSale() },
        NavigationMenuItem(resources.getString(R.string.main_menu_clients)) { router.showClients() },
        NavigationMenuItem(resources.getString(R.string.main_menu_settings)) { router.showSettings() },
        NavigationMenuItem(resources.getString(R.string.business_retail_menu_reports)) { router.showReports() }
    )
}
