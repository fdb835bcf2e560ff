/*
 * Declares the catalog screen's view component. It depends on the catalog component for shared
 * services and takes the view model, the hosting fragment and a tablet flag as bound instances. It
 * exposes the presenter, the view model and the router, and it injects into the catalog fragment.
 */
package ru.gardetra.sbis.retail.sales_points_catalog.di.view;

import androidx.fragment.app.Fragment;

import dagger.BindsInstance;
import dagger.Component;

import ru.gardetra.sbis.retail.sales_points_catalog.contract.internal.SalesPointsCatalogRouter;
import ru.gardetra.sbis.retail.sales_points_catalog.contract.internal.SalesPointsCatalogViewContract;
import ru.gardetra.sbis.retail.sales_points_catalog.di.SalesPointsCatalogComponent;
import ru.gardetra.sbis.retail.sales_points_catalog.presentation.view.SalesPointsCatalogFragment;
import ru.gardetra.sbis.retail.sales_points_catalog.presentation.viewmodel.SalesPointsCatalogViewModel;

/**
 * Компонент экрана каталога точек продаж.
 */
@Component(dependencies = SalesPointsCatalogComponent.class)
public interface SalesPointsCatalogViewComponent {

    void inject(SalesPointsCatalogFragment fragment);

    SalesPointsCatalogViewContract.Presenter getPresenter();

    SalesPointsCatalogViewModel getViewModel();

    SalesPointsCatalogRouter getRouter();

    @Component.Builder
    interface Builder {

        /**
         * Sets the dependency component whose getters feed the graph; unlike the three setters
         * below, it is not a bound instance.
         */
        Builder component(SalesPointsCatalogComponent component);

        @BindsInstance
        Builder viewModel(SalesPointsCatalogViewModel viewModel);

        @BindsInstance
        Builder androidComponent(Fragment fragment);

        @BindsInstance
        Builder isTablet(boolean isTablet);

        /**
         * All four setters must be called before build.
         */
        SalesPointsCatalogViewComponent build();
    }
}
