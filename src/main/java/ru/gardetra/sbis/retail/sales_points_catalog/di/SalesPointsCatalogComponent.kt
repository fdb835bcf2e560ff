/*
 * Exposes the catalog's fragment provider, its selection channel and the data and network services
 * its screens use. In the implementation built by SalesPointsCatalogComponentInitializer,
 * salesPointsCatalogFeature is the same object as feature.salesPointsCatalogFeature, so senders
 * and listeners share one stream.
 */
package ru.gardetra.sbis.retail.sales_points_catalog.di

import ru.gardetra.sbis.common.util.NetworkUtils
import ru.gardetra.sbis.crud.devices.settings.crud.sales_point.SalesPointCommandWrapper
import ru.gardetra.sbis.mvp.interactor.crudinterface.subscribing.SubscriptionManager
import ru.gardetra.sbis.retail.sales_points_catalog.contract.SalesPointsCatalogFeature
import ru.gardetra.sbis.retail.sales_points_catalog.contract.SalesPointsCatalogFragmentProvider

/**
 * Компонент каталога точек продаж на время жизни приложения.
 */
interface SalesPointsCatalogComponent {

    val feature: SalesPointsCatalogFragmentProvider

    val salesPointsCatalogFeature: SalesPointsCatalogFeature

    val salesPointCommandWrapper: SalesPointCommandWrapper

    val subscriptionManager: SubscriptionManager

    val networkUtils: NetworkUtils
}
