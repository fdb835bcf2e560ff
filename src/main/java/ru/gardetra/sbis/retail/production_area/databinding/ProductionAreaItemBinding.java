/*
 * Declares the typed binding for the production_area_item layout. It keeps the
 * ProductionAreaItemVM in the bindable mViewModel field. It also offers static factories that
 * either inflate that layout or bind a view that is already inflated. The overloads without a
 * component pass DataBindingUtil's default component on to the overloads that take one. Those end
 * in ViewDataBinding.inflateInternal or bind, using R.layout.production_area_item. The concrete
 * subclass implements setViewModel and the rebinding of views.
 */
package ru.gardetra.sbis.retail.production_area.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.gardetra.sbis.retail.production_area.R;
import ru.gardetra.sbis.retail.production_area.model.ProductionAreaItemVM;

public abstract class ProductionAreaItemBinding extends ViewDataBinding {
  @Bindable
  public ProductionAreaItemVM mViewModel;

  public ProductionAreaItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The generated subclass implements this. It stores the model, sets the model's dirty bit and
   * requests a rebind.
   */
  public abstract void setViewModel(@Nullable ProductionAreaItemVM viewModel);

  @Nullable
  public ProductionAreaItemVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ProductionAreaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProductionAreaItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductionAreaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the caller's parent and attachToRoot through unchanged, so the parent only supplies
    // layout params unless attachToRoot is true.
    return ViewDataBinding.<ProductionAreaItemBinding>inflateInternal(inflater, R.layout.production_area_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ProductionAreaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root view is not attached to
    // any hierarchy.
    return ViewDataBinding.<ProductionAreaItemBinding>inflateInternal(inflater, R.layout.production_area_item, null, false, component);
  }

  public static ProductionAreaItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductionAreaItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ProductionAreaItemBinding)bind(component, view, R.layout.production_area_item);
  }
}
