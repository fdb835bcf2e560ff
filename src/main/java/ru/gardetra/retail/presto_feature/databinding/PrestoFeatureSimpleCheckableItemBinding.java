/*
 * Declares the binding type for the presto_feature_simple_checkable_item layout, which exposes one
 * SbisCheckboxView. The inflate overloads create the layout either under a parent or detached, and
 * bind wraps a view that is already inflated. Overloads without a component forward to the ones
 * that pass DataBindingUtil's default component, so every path ends in inflateInternal or the
 * inherited bind with the same layout id. The per-binding state and rebind logic live in
 * PrestoFeatureSimpleCheckableItemBindingImpl.
 */
package ru.gardetra.retail.presto_feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.gardetra.retail.presto_feature.R;
import ru.gardetra.sbis.design.checkbox.SbisCheckboxView;

public abstract class PrestoFeatureSimpleCheckableItemBinding extends ViewDataBinding {
  /**
   * Assigned once by the constructor and never reassigned; in the Impl subclass it is the view at
   * binding slot 0.
   */
  @NonNull
  public final SbisCheckboxView simpleCheckableItemCheckbox;

  public PrestoFeatureSimpleCheckableItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SbisCheckboxView simpleCheckableItemCheckbox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.simpleCheckableItemCheckbox = simpleCheckableItemCheckbox;
  }

  @NonNull
  public static PrestoFeatureSimpleCheckableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PrestoFeatureSimpleCheckableItemBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The parent supplies layout params, and attachToRoot decides whether the inflated view is
    // also added to it, as with LayoutInflater.
    return ViewDataBinding.<PrestoFeatureSimpleCheckableItemBinding>inflateInternal(inflater, R.layout.presto_feature_simple_checkable_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static PrestoFeatureSimpleCheckableItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PrestoFeatureSimpleCheckableItemBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable Object bindingComponent) {
    // Passes a null parent and false, so the view comes back detached and gets no layout params
    // from any parent.
    return ViewDataBinding.<PrestoFeatureSimpleCheckableItemBinding>inflateInternal(inflater, R.layout.presto_feature_simple_checkable_item, null, false, bindingComponent);
  }

  public static PrestoFeatureSimpleCheckableItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrestoFeatureSimpleCheckableItemBinding bind(@NonNull View view,
                                                             @Nullable Object bindingComponent) {
    return (PrestoFeatureSimpleCheckableItemBinding)bind(bindingComponent, view, R.layout.presto_feature_simple_checkable_item);
  }
}
