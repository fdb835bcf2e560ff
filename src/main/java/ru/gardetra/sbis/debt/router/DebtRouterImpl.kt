package ru.gardetra.sbis.debt.router

import ru.gardetra.retail.common.view.RightPanelManager
import ru.gardetra.sbis.android_ext_decl.AndroidComponent

/**
 * Роутер экрана долгов: экран открыт в правой панели или поверх экрана.
 */
internal class DebtRouterImpl(private val androidComponent: AndroidComponent) : DebtRouter {

    override fun back() {
        (androidComponent.activity as? RightPanelManager)?.closeRightPanel()
            ?: androidComponent.fragment?.parentFragmentManager?.popBackStack()
    }
}
