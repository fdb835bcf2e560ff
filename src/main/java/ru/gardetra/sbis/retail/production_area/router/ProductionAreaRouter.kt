package ru.gardetra.sbis.retail.production_area.router

import javax.inject.Inject
import ru.gardetra.retail.common.view.dialog.SimpleDialogDisplayer
import ru.gardetra.retail.common.view.dialog.SimpleDialogDisplayerImpl
import ru.gardetra.sbis.retail.production_area.view.ProductionAreaFragment

/**
 * Роутер для экрана рабочих мест.
 *
 *
 * **Зависимости**
 * Класс зависит от [ProductionAreaFragment] для отображения поверх экрана диалоговых окон,
 * а также для закрытия экрана.
 */
class ProductionAreaRouter @Inject constructor(
    private val productionAreaFragment: ProductionAreaFragment
) :
    SimpleDialogDisplayer by SimpleDialogDisplayerImpl(productionAreaFragment) {
    /**
     * Закрывает экран, снимая его со стека фрагментов.
     */
    fun close() {
        // The pop is asynchronous and removes the parent manager's top entry, so it closes this
        // screen only when its transaction is on top.
        productionAreaFragment.parentFragmentManager.popBackStack()
    }
}
