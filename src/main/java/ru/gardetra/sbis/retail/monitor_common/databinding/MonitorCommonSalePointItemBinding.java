/*
 * Declares the typed binding for the monitor_common_sale_point_item layout. It holds three view
 * references captured at construction and a bindable SalePointVM that a concrete subclass renders.
 * The static inflate methods build the view tree from that layout, and bind attaches to a view
 * that already exists. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated variants. Callers supply the model
 * through setViewModel, which subclasses implement.
 */
package ru.gardetra.sbis.retail.monitor_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.gardetra.sbis.retail.monitor_common.R;
import ru.gardetra.sbis.retail.monitor_common.items.SalePointVM;
import ru.gardetra.sbis.swipeablelayout.SwipeableLayout;

public abstract class MonitorCommonSalePointItemBinding extends ViewDataBinding {
  @NonNull
  public final SwipeableLayout monitorCommonDialogSwipeLayout;

  @NonNull
  public final TextView monitorCommonSalePointName;

  @NonNull
  public final TextView monitorCommonSalePointProductionsAreaText;

  /**
   * Holds whatever setViewModel last stored; getViewModel returns it unchanged and it may be null
   * before the first set.
   */
  @Bindable
  public SalePointVM mViewModel;

  /**
   * Receives views already located in the inflated layout; the subclass decides their order and
   * passes the count of observed local fields.
   */
  public MonitorCommonSalePointItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SwipeableLayout monitorCommonDialogSwipeLayout,
      TextView monitorCommonSalePointName, TextView monitorCommonSalePointProductionsAreaText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.monitorCommonDialogSwipeLayout = monitorCommonDialogSwipeLayout;
    this.monitorCommonSalePointName = monitorCommonSalePointName;
    this.monitorCommonSalePointProductionsAreaText = monitorCommonSalePointProductionsAreaText;
  }

  /**
   * Implementations must store the model and request a rebind so the views come to reflect it.
   */
  public abstract void setViewModel(@Nullable SalePointVM viewModel);

  @Nullable
  public SalePointVM getViewModel() {
    return mViewModel;
  }

  /**
   * Hands the parent and attach flag straight to the library inflation for this layout id, using
   * the default binding component.
   */
  @NonNull
  public static MonitorCommonSalePointItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MonitorCommonSalePointItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MonitorCommonSalePointItemBinding>inflateInternal(inflater, R.layout.monitor_common_sale_point_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the returned root has no container layout
   * params and is not attached anywhere.
   */
  @NonNull
  public static MonitorCommonSalePointItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MonitorCommonSalePointItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MonitorCommonSalePointItemBinding>inflateInternal(inflater, R.layout.monitor_common_sale_point_item, null, false, component);
  }

  /**
   * Returns the binding for an existing view under this layout id, cast to this type.
   */
  public static MonitorCommonSalePointItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MonitorCommonSalePointItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (MonitorCommonSalePointItemBinding)bind(component, view, R.layout.monitor_common_sale_point_item);
  }
}
