/*
 * Pairs the catalog screen's view and presenter. The view extends the paginated list view with
 * tablet info and adapter refresh calls. The presenter extends the paginated presenter and the
 * adapter dependency, so the same presenter object can serve the adapter with selection state and
 * row actions.
 */
package ru.gardetra.sbis.retail.sales_points_catalog.contract.internal;

import java.util.List;

import ru.gardetra.sbis.common.data.model.base.BaseItem;
import ru.gardetra.sbis.crud.devices.settings.model.SalesItem;
import ru.gardetra.sbis.crud.devices.settings.model.SalesPoint;
import ru.gardetra.sbis.mvp.presenter.BaseTwoWayPaginationPresenter;
import ru.gardetra.sbis.mvp.presenter.BaseTwoWayPaginationView;
import ru.gardetra.sbis.viper.arch.router.RouterProxy;
import ru.gardetra.sbis.viper.arch.view.IsTabletView;

/**
 * Контракт экрана каталога точек продаж.
 */
public interface SalesPointsCatalogViewContract {

    interface View extends BaseTwoWayPaginationView<BaseItem<SalesItem>>, IsTabletView {

        void notifyAdapter();

        /**
         * Refreshes one row, given its adapter position.
         */
        void notifyAdapterItem(int position);

        /** Заменить список, обновив строки по разнице старого и нового. */
        void notifyDiffUtilsAdapter(List<BaseItem<SalesItem>> oldSalesPointList,
                                    List<BaseItem<SalesItem>> newSalesPointList,
                                    int position);

        /** Выбрана точка продаж в режиме одиночного выбора. */
        void companySelected(SalesPoint salesPoint);
    }

    interface Presenter extends BaseTwoWayPaginationPresenter<View>, SalesPointsCatalogAdapterDependency {

        RouterProxy<SalesPointsCatalogRouter> getRouterProxy();

        void onBackPressed();

        void onParentFolderClick(String id);

        void onSearchViewTextChange(String text);

        void onSelectAllItemClick();

        void onDeselectAllItemsClick();

        void onInvertSelectionClick();
    }
}
