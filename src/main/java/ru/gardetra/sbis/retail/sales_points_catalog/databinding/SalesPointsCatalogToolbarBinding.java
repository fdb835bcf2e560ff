/*
 * Wraps a toolbar layout, rooted at a LinearLayout, with a typed reference to its close button.
 * bind requires that one child and throws a NullPointerException naming the close_button resource
 * when it is absent. A root of any other type fails the cast with ClassCastException.
 */
package ru.gardetra.sbis.retail.sales_points_catalog.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.gardetra.sbis.retail.sales_points_catalog.R;

public final class SalesPointsCatalogToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView closeButton;

  private SalesPointsCatalogToolbarBinding(@NonNull LinearLayout rootView, @NonNull TextView closeButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SalesPointsCatalogToolbarBinding bind(@NonNull View rootView) {
    // With a single required child the check is inline, with no labelled block.
    int id = R.id.close_button;
    TextView closeButton = ViewBindings.findChildViewById(rootView, id);
    if (closeButton == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new SalesPointsCatalogToolbarBinding((LinearLayout) rootView, closeButton);
  }
}
