/*
 * init wires the catalog together. It creates one selection channel backed by a PublishSubject,
 * and a fragment provider that builds catalog fragments and exposes that same channel. It then
 * returns a component that hands out both, along with the command wrapper of the given
 * SalesPointComponent, a new SubscriptionManager and the NetworkUtils passed to the constructor.
 */
package ru.gardetra.sbis.retail.sales_points_catalog.di

import android.content.Context
import androidx.fragment.app.Fragment
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import ru.gardetra.sbis.common.di.CommonSingletonComponent
import ru.gardetra.sbis.common.util.NetworkUtils
import ru.gardetra.sbis.crud.devices.settings.crud.sales_point.SalesPointCommandWrapper
import ru.gardetra.sbis.crud.devices.settings.di.repository.SalesPointComponent
import ru.gardetra.sbis.crud.devices.settings.model.SalesPoint
import ru.gardetra.sbis.mvp.interactor.crudinterface.subscribing.SubscriptionManager
import ru.gardetra.sbis.retail.sales_points_catalog.contract.SalesPointsCatalogDependency
import ru.gardetra.sbis.retail.sales_points_catalog.contract.SalesPointsCatalogFeature
import ru.gardetra.sbis.retail.sales_points_catalog.contract.SalesPointsCatalogFragmentProvider
import ru.gardetra.sbis.retail.sales_points_catalog.presentation.view.SalesPointsCatalogFragment

/**
 * Собирает компонент каталога точек продаж.
 */
class SalesPointsCatalogComponentInitializer(
    private val context: Context,
    private val salesPointComponent: SalesPointComponent,
    private val dependency: SalesPointsCatalogDependency,
    private val networkUtils: NetworkUtils
) {

    fun init(commonSingletonComponent: CommonSingletonComponent): SalesPointsCatalogComponent {
        val salesPointsCatalogFeature = object : SalesPointsCatalogFeature {
            // A PublishSubject delivers only what is sent after a listener subscribes; a result
            // sent while no one is subscribed is lost.
            private val results = PublishSubject.create<List<SalesPoint>>()

            override fun salePointResult(salesPoints: List<SalesPoint>) = results.onNext(salesPoints)

            override fun observeSalePointResult(): Observable<List<SalesPoint>> = results
        }
        val feature = object : SalesPointsCatalogFragmentProvider {
            // Each call creates a new fragment.
            override fun createSalesPointsCatalogFragment(singleMode: Boolean): Fragment =
                SalesPointsCatalogFragment.newInstance(singleMode)

            override val salesPointsCatalogFeature: SalesPointsCatalogFeature = salesPointsCatalogFeature
        }
        return object : SalesPointsCatalogComponent {
            override val feature: SalesPointsCatalogFragmentProvider = feature
            override val salesPointsCatalogFeature: SalesPointsCatalogFeature = salesPointsCatalogFeature
            /**
             * Read once from salesPointComponent when init runs.
             */
            override val salesPointCommandWrapper: SalesPointCommandWrapper = salesPointComponent.salesPointCommandWrapper
            /**
             * Each init call creates its own manager.
             */
            override val subscriptionManager: SubscriptionManager = SubscriptionManager()
            /**
             * The qualified this is needed: inside this object a bare networkUtils would name the
             * property being declared.
             */
            override val networkUtils: NetworkUtils = this@SalesPointsCatalogComponentInitializer.networkUtils
        }
    }
}
