/*
 * Wraps a layout rooted at a LinearLayout and holds typed references to its search field,
 * breadcrumbs bar, list view and no-internet stub text. An instance can only come from bind, which
 * looks up each child by id in a fixed order and stops at the first one that is missing. A missing
 * child ends in a NullPointerException whose message names that child's resource, so a layout that
 * drops or renames an id fails when bind runs, not later on a null field.
 */
package ru.gardetra.sbis.retail.sales_point_list.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.gardetra.sbis.design.breadcrumbs.breadcrumbs.BreadCrumbsView;
import ru.gardetra.sbis.design.retail_views.input_view.RetailInputFieldView;
import ru.gardetra.sbis.mvp.view.SbisListView;
import ru.gardetra.sbis.retail.sales_point_list.R;

public final class SalesPointListFragmentSalesPointListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RetailInputFieldView salesPointListPointOfSaleListSearchView;

  @NonNull
  public final BreadCrumbsView salesPointListBreadcrumbs;

  @NonNull
  public final SbisListView salesPointListView;

  @NonNull
  public final TextView salesPointListPointOfSaleListNoInternetStub;

  /**
   * Private, so every instance comes from bind with all four children already found.
   */
  private SalesPointListFragmentSalesPointListBinding(@NonNull LinearLayout rootView,
      @NonNull RetailInputFieldView salesPointListPointOfSaleListSearchView,
      @NonNull BreadCrumbsView salesPointListBreadcrumbs, @NonNull SbisListView salesPointListView,
      @NonNull TextView salesPointListPointOfSaleListNoInternetStub) {
    this.rootView = rootView;
    this.salesPointListPointOfSaleListSearchView = salesPointListPointOfSaleListSearchView;
    this.salesPointListBreadcrumbs = salesPointListBreadcrumbs;
    this.salesPointListView = salesPointListView;
    this.salesPointListPointOfSaleListNoInternetStub = salesPointListPointOfSaleListNoInternetStub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SalesPointListFragmentSalesPointListBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it still names the child that was not found.
    int id;
    // Any break out of this block skips the return and falls through to the throw below.
    missingId: {
      id = R.id.sales_point_list_point_of_sale_list_search_view;
      RetailInputFieldView salesPointListPointOfSaleListSearchView = ViewBindings.findChildViewById(rootView, id);
      if (salesPointListPointOfSaleListSearchView == null) {
        break missingId;
      }

      id = R.id.sales_point_list_breadcrumbs;
      BreadCrumbsView salesPointListBreadcrumbs = ViewBindings.findChildViewById(rootView, id);
      if (salesPointListBreadcrumbs == null) {
        break missingId;
      }

      id = R.id.sales_point_list_view;
      SbisListView salesPointListView = ViewBindings.findChildViewById(rootView, id);
      if (salesPointListView == null) {
        break missingId;
      }

      id = R.id.sales_point_list_point_of_sale_list_no_internet_stub;
      TextView salesPointListPointOfSaleListNoInternetStub = ViewBindings.findChildViewById(rootView, id);
      if (salesPointListPointOfSaleListNoInternetStub == null) {
        break missingId;
      }

      // The cast assumes the root view itself is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new SalesPointListFragmentSalesPointListBinding((LinearLayout) rootView,
          salesPointListPointOfSaleListSearchView, salesPointListBreadcrumbs, salesPointListView,
          salesPointListPointOfSaleListNoInternetStub);
    }
    // Turns the numeric id into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
