/*
 * Declares the binding type for the presto_feature_tree_item layout, which exposes five views: two
 * LinearLayouts, a checkbox and two TextViews. Callers either inflate the layout, under a parent
 * or detached, or bind to a view that is already inflated. Overloads without a component forward
 * to the ones that pass DataBindingUtil's default component, so every path ends in inflateInternal
 * or the inherited bind with the tree item layout id. The constructor fixes the views and nothing
 * reassigns them.
 */
package ru.gardetra.retail.presto_feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.gardetra.retail.presto_feature.R;
import ru.gardetra.sbis.design.checkbox.SbisCheckboxView;

public abstract class PrestoFeatureTreeItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout salesPointsCatalogContentRoot;

  @NonNull
  public final SbisCheckboxView salesPointsCatalogItemCheckBox;

  @NonNull
  public final TextView salesPointsCatalogItemCompanyName;

  @NonNull
  public final TextView salesPointsCatalogItemFolderIcon;

  /**
   * In the Impl subclass this is the view at slot 0, the layout root, while
   * salesPointsCatalogContentRoot comes from slot 1.
   */
  @NonNull
  public final LinearLayout salesPointsCatalogItemRoot;

  /**
   * Parameters are positional: the Impl subclass passes views by array slot, so reordering them
   * would swap the two TextViews, whose identical types keep the compiler from catching the
   * mismatch.
   */
  public PrestoFeatureTreeItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout salesPointsCatalogContentRoot,
      SbisCheckboxView salesPointsCatalogItemCheckBox, TextView salesPointsCatalogItemCompanyName,
      TextView salesPointsCatalogItemFolderIcon, LinearLayout salesPointsCatalogItemRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.salesPointsCatalogContentRoot = salesPointsCatalogContentRoot;
    this.salesPointsCatalogItemCheckBox = salesPointsCatalogItemCheckBox;
    this.salesPointsCatalogItemCompanyName = salesPointsCatalogItemCompanyName;
    this.salesPointsCatalogItemFolderIcon = salesPointsCatalogItemFolderIcon;
    this.salesPointsCatalogItemRoot = salesPointsCatalogItemRoot;
  }

  @NonNull
  public static PrestoFeatureTreeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PrestoFeatureTreeItemBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The parent supplies layout params, and attachToRoot decides whether the inflated view is
    // also added to it.
    return ViewDataBinding.<PrestoFeatureTreeItemBinding>inflateInternal(inflater, R.layout.presto_feature_tree_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static PrestoFeatureTreeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PrestoFeatureTreeItemBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable Object bindingComponent) {
    // Inflates the view detached, with no parent and so no parent layout params.
    return ViewDataBinding.<PrestoFeatureTreeItemBinding>inflateInternal(inflater, R.layout.presto_feature_tree_item, null, false, bindingComponent);
  }

  public static PrestoFeatureTreeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrestoFeatureTreeItemBinding bind(@NonNull View view,
                                                  @Nullable Object bindingComponent) {
    return (PrestoFeatureTreeItemBinding)bind(bindingComponent, view, R.layout.presto_feature_tree_item);
  }
}
