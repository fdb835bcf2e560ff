/*
 * Closes the catalog screen: in a right panel when the activity manages one, otherwise by popping
 * the back stack of the fragment's parent.
 */
package ru.gardetra.sbis.retail.sales_points_catalog.presentation.router

import ru.gardetra.retail.common.view.RightPanelManager
import ru.gardetra.sbis.android_ext_decl.AndroidComponent
import ru.gardetra.sbis.retail.sales_points_catalog.contract.internal.SalesPointsCatalogRouter

/**
 * Роутер каталога точек продаж: каталог открывается в правой панели или поверх экрана.
 */
internal class SalesPointsCatalogRouterImpl(private val androidComponent: AndroidComponent) : SalesPointsCatalogRouter {

    /**
     * The elvis branch runs whenever the left side is null, including when there is no activity;
     * when the fragment is missing too, back does nothing.
     */
    override fun back() {
        (androidComponent.activity as? RightPanelManager)?.closeRightPanel()
            ?: androidComponent.fragment?.parentFragmentManager?.popBackStack()
    }
}
