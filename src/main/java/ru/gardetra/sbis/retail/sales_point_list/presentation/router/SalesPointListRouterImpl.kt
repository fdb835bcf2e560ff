/*
 * Navigates from the sales points list to one point's settings on a tablet layout by asking the
 * module's external dependency for a workplaces host fragment and adding it to the host container.
 */
package ru.gardetra.sbis.retail.sales_point_list.presentation.router

import ru.gardetra.sbis.android_ext_decl.AndroidComponent
import ru.gardetra.sbis.crud.devices.settings.model.SalesPoint
import ru.gardetra.sbis.retail.sales_point_list.contract.SalesPointListDependency
import ru.gardetra.sbis.retail.sales_point_list.contract.internal.SalesPointListRouter
import ru.gardetra.sbis.viper.arch.router.AbstractTabletRouter

/**
 * Реализация роутера списка точек продаж.
 *
 * @property dependency Внешние зависимости модуля.
 */
internal class SalesPointListRouterImpl(
    private val dependency: SalesPointListDependency,
    androidComponent: AndroidComponent,
    hostContainerId: Int,
    secondaryId: Int,
    tertiaryId: Int
) : AbstractTabletRouter(androidComponent, hostContainerId, secondaryId, tertiaryId), SalesPointListRouter {

    override fun toSalesPointSettings(salesPoint: SalesPoint, workplaceCode: Long) {
        // Without a fragment manager for the host container, the call returns and nothing is
        // shown.
        val fm = getHostFragmentManager(androidComponent.fragment, hostContainerId) ?: return
        val workplacesHostFragment = dependency.getWorkplacesHostFragment(salesPoint.name,
                salesPoint.id,
                salesPoint.company,
                workplaceCode)
        // Add keeps the existing fragment in the container, the back stack entry lets Back undo
        // this step, and the tag is the fragment class's simple name.
        fm.beginTransaction()
            .add(hostContainerId, workplacesHostFragment, workplacesHostFragment::class.java.simpleName)
            .addToBackStack(null)
            .setBreadCrumbTitle(salesPoint.name)
            .commit()
    }
}
