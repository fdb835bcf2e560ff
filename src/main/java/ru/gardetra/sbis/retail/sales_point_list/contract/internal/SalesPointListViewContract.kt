package ru.gardetra.sbis.retail.sales_point_list.contract.internal

import ru.gardetra.sbis.common.data.model.base.BaseItem
import ru.gardetra.sbis.crud.devices.settings.model.SalesItem
import ru.gardetra.sbis.crud.devices.settings.model.SalesPoint
import ru.gardetra.sbis.mvp.presenter.BaseTwoWayPaginationPresenter
import ru.gardetra.sbis.mvp.presenter.BaseTwoWayPaginationView
import ru.gardetra.sbis.viper.arch.router.RouterProxy
import ru.gardetra.sbis.viper.arch.view.IsTabletView

/**
 * Контракт экрана списка точек продаж.
 */
internal interface SalesPointListViewContract {

    interface View : BaseTwoWayPaginationView<BaseItem<SalesItem>>, IsTabletView {

        /** Список загружен; [noSalesPoint] - у организации нет точек продаж. */
        fun finishLoad(noSalesPoint: Boolean)

        fun hideFocusFromSearchView()
    }

    interface Presenter : BaseTwoWayPaginationPresenter<View> {

        val routerProxy: RouterProxy<SalesPointListRouter>

        /** Папка открывается, точка продаж открывает свои рабочие места. */
        fun onSalesPointItemClick(salesPoint: SalesPoint)

        /** Вернуться в корень. */
        fun onBreadCrumbHomeButtonClick()

        /** Перейти из папки [id] в её родителя ([id] не папка - в корень). */
        fun onParentFolderClick(id: String, isSearchReset: Boolean)

        fun onSearchViewTextChange(text: String)

        /** Показывать ли закрытые точки продаж. */
        fun onSalesPointsVisibilityTypeClick(showClosed: Boolean)
    }
}
