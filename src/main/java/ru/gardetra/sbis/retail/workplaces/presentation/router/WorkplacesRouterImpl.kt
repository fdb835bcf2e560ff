/*
 * Opens the current-workplace screen from the workplaces list in the right panel of the host
 * activity.
 */
package ru.gardetra.sbis.retail.workplaces.presentation.router

import androidx.fragment.app.Fragment
import ru.gardetra.retail.common.view.RightPanelManager
import ru.gardetra.sbis.retail.workplaces.contract.WorkplacesDependency
import ru.gardetra.sbis.retail.workplaces.contract.internal.WorkplacesRouter

/**
 * Роутер рабочих мест: экраны открываются в правой панели активности.
 */
internal class WorkplacesRouterImpl(
    private val dependency: WorkplacesDependency,
    private val fragment: Fragment
) : WorkplacesRouter {

    /**
     * Nothing opens when the fragment has no activity or its activity is not a RightPanelManager;
     * each call asks the dependency for the fragment again.
     */
    override fun toCurrentWorkplace() {
        (fragment.activity as? RightPanelManager)?.openRightPanel(dependency.getCurrentWorkplaceFragment())
    }
}
