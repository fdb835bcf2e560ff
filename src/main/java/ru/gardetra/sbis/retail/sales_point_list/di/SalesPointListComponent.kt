/*
 * Declares the five services the sales point list screen takes from outside, and gives one
 * implementation that receives four of them ready-made. The fifth, the SubscriptionManager, is
 * created by the implementation itself.
 */
package ru.gardetra.sbis.retail.sales_point_list.di

import ru.gardetra.sbis.common.util.NetworkUtils
import ru.gardetra.sbis.crud.devices.settings.crud.sales_point.SalesPointCommandWrapper
import ru.gardetra.sbis.mvp.interactor.crudinterface.subscribing.SubscriptionManager
import ru.gardetra.sbis.retail.sales_point_list.contract.SalesPointListDependency
import ru.gardetra.sbis.retail_decl.app.AppType

/**
 * Компонент списка точек продаж.
 */
interface SalesPointListComponent {

    val salesPointCommandWrapper: SalesPointCommandWrapper

    val dependency: SalesPointListDependency

    val appType: AppType

    val subscriptionManager: SubscriptionManager

    val networkUtils: NetworkUtils
}

/**
 * Компонент списка точек продаж из готовых зависимостей.
 */
class SalesPointListComponentImpl(
    override val salesPointCommandWrapper: SalesPointCommandWrapper,
    override val dependency: SalesPointListDependency,
    override val appType: AppType,
    override val networkUtils: NetworkUtils
) : SalesPointListComponent {

    /**
     * Created once per component instance, so every view component built on the same instance
     * passes the same manager to its presenter.
     */
    override val subscriptionManager = SubscriptionManager()
}
