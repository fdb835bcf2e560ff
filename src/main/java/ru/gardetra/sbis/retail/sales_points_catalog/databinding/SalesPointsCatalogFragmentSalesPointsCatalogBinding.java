/*
 * Wraps the catalog screen layout, rooted at a LinearLayout, with typed references to a nested
 * toolbar binding, the search field, a choose label, the parent-folder row and its name text, the
 * list view and the choose button. Instances come only from bind, which looks up the children in
 * declaration order. It stops at the first missing child and throws a NullPointerException that
 * names its resource. The toolbar is not kept as a bare view: as soon as it is found it is bound
 * in turn, so its own required children are checked in the same call.
 */
package ru.gardetra.sbis.retail.sales_points_catalog.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.gardetra.sbis.design.retail_views.input_view.RetailInputFieldView;
import ru.gardetra.sbis.mvp.view.SbisListView;
import ru.gardetra.sbis.retail.sales_points_catalog.R;

public final class SalesPointsCatalogFragmentSalesPointsCatalogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a view; its getRoot gives the toolbar view and its closeButton
   * gives the close button.
   */
  @NonNull
  public final SalesPointsCatalogToolbarBinding salesPointsCatalogToolbar;

  @NonNull
  public final RetailInputFieldView salesPointsCatalogSearchContainer;

  @NonNull
  public final TextView salesPointsCatalogChooseTextView;

  @NonNull
  public final LinearLayout salesPointsCatalogParentFolderContainer;

  @NonNull
  public final TextView salesPointsCatalogParentFolderName;

  @NonNull
  public final SbisListView salesPointsCatalogListView;

  @NonNull
  public final Button salesPointsCatalogChooseButton;

  /**
   * Private, so every instance comes from bind with all children found.
   */
  private SalesPointsCatalogFragmentSalesPointsCatalogBinding(@NonNull LinearLayout rootView,
      @NonNull SalesPointsCatalogToolbarBinding salesPointsCatalogToolbar,
      @NonNull RetailInputFieldView salesPointsCatalogSearchContainer,
      @NonNull TextView salesPointsCatalogChooseTextView,
      @NonNull LinearLayout salesPointsCatalogParentFolderContainer,
      @NonNull TextView salesPointsCatalogParentFolderName,
      @NonNull SbisListView salesPointsCatalogListView,
      @NonNull Button salesPointsCatalogChooseButton) {
    this.rootView = rootView;
    this.salesPointsCatalogToolbar = salesPointsCatalogToolbar;
    this.salesPointsCatalogSearchContainer = salesPointsCatalogSearchContainer;
    this.salesPointsCatalogChooseTextView = salesPointsCatalogChooseTextView;
    this.salesPointsCatalogParentFolderContainer = salesPointsCatalogParentFolderContainer;
    this.salesPointsCatalogParentFolderName = salesPointsCatalogParentFolderName;
    this.salesPointsCatalogListView = salesPointsCatalogListView;
    this.salesPointsCatalogChooseButton = salesPointsCatalogChooseButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SalesPointsCatalogFragmentSalesPointsCatalogBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the throw below names the child that broke out of the
    // block.
    int id;
    // A break anywhere in this block skips the return and reaches the throw.
    missingId: {
      id = R.id.sales_points_catalog_toolbar;
      View salesPointsCatalogToolbar = ViewBindings.findChildViewById(rootView, id);
      if (salesPointsCatalogToolbar == null) {
        break missingId;
      }
      // Runs right after the toolbar is found, before any later id is checked. A toolbar without
      // close_button throws from this nested bind with that id's name, and a toolbar whose root is
      // not a LinearLayout throws ClassCastException.
      SalesPointsCatalogToolbarBinding binding_salesPointsCatalogToolbar = SalesPointsCatalogToolbarBinding.bind(salesPointsCatalogToolbar);

      id = R.id.sales_points_catalog_search_container;
      RetailInputFieldView salesPointsCatalogSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (salesPointsCatalogSearchContainer == null) {
        break missingId;
      }

      id = R.id.sales_points_catalog_choose_text_view;
      TextView salesPointsCatalogChooseTextView = ViewBindings.findChildViewById(rootView, id);
      if (salesPointsCatalogChooseTextView == null) {
        break missingId;
      }

      id = R.id.sales_points_catalog_parent_folder_container;
      LinearLayout salesPointsCatalogParentFolderContainer = ViewBindings.findChildViewById(rootView, id);
      if (salesPointsCatalogParentFolderContainer == null) {
        break missingId;
      }

      id = R.id.sales_points_catalog_parent_folder_name;
      TextView salesPointsCatalogParentFolderName = ViewBindings.findChildViewById(rootView, id);
      if (salesPointsCatalogParentFolderName == null) {
        break missingId;
      }

      id = R.id.sales_points_catalog_list_view;
      SbisListView salesPointsCatalogListView = ViewBindings.findChildViewById(rootView, id);
      if (salesPointsCatalogListView == null) {
        break missingId;
      }

      id = R.id.sales_points_catalog_choose_button;
      Button salesPointsCatalogChooseButton = ViewBindings.findChildViewById(rootView, id);
      if (salesPointsCatalogChooseButton == null) {
        break missingId;
      }

      // The cast assumes the root view itself is a LinearLayout.
      return new SalesPointsCatalogFragmentSalesPointsCatalogBinding((LinearLayout) rootView,
          binding_salesPointsCatalogToolbar, salesPointsCatalogSearchContainer,
          salesPointsCatalogChooseTextView, salesPointsCatalogParentFolderContainer,
          salesPointsCatalogParentFolderName, salesPointsCatalogListView,
          salesPointsCatalogChooseButton);
    }
    // Turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
