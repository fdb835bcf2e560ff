/*
 * Bindings for the sales points catalog screen layout: it holds five view references resolved from
 * `R.layout.sales_points_screen` and a nullable slot for the screen's view model. Each static
 * factory either inflates that layout or binds an already inflated view. The overloads without a
 * component argument pass `DataBindingUtil.getDefaultComponent()` to the deprecated overloads,
 * which call `ViewDataBinding.inflateInternal` or `bind`. Pushing the view model into the views is
 * left to the concrete subclass through `setViewModel`.
 */
package ru.gardetra.sbis.retail.sales_points_screen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.gardetra.retail.common.view.RetailToolbar;
import ru.gardetra.sbis.design.checkbox.SbisCheckboxView;
import ru.gardetra.sbis.design.retail_views.input_view.RetailInputFieldView;
import ru.gardetra.sbis.retail.sales_points_screen.R;
import ru.gardetra.sbis.retail.sales_points_screen.view.SalesPointFragmentVM;

/**
 * Binding класс экрана справочника торговых точек
 */
public abstract class SalesPointsScreenBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView salesPointsCatalogListView;

  @NonNull
  public final TextView salesPointsCheckMenuBtn;

  @NonNull
  public final RetailInputFieldView salesPointsScreenSearch;

  @NonNull
  public final SbisCheckboxView salesPointsSelectAllCheckbox;

  @NonNull
  public final RetailToolbar salesPointsToolbar;

  /**
   * Current view model, possibly null; `getViewModel` returns it as is, and the subclass's
   * `setViewModel` writes it and schedules a rebind.
   */
  @Bindable
  public SalesPointFragmentVM mViewModel;

  /**
   * The views arrive already looked up from the inflated layout, and `_localFieldCount` tells the
   * base class how many observable slots the subclass will register.
   */
  public SalesPointsScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView salesPointsCatalogListView, TextView salesPointsCheckMenuBtn,
      RetailInputFieldView salesPointsScreenSearch, SbisCheckboxView salesPointsSelectAllCheckbox,
      RetailToolbar salesPointsToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.salesPointsCatalogListView = salesPointsCatalogListView;
    this.salesPointsCheckMenuBtn = salesPointsCheckMenuBtn;
    this.salesPointsScreenSearch = salesPointsScreenSearch;
    this.salesPointsSelectAllCheckbox = salesPointsSelectAllCheckbox;
    this.salesPointsToolbar = salesPointsToolbar;
  }

  public abstract void setViewModel(@Nullable SalesPointFragmentVM viewModel);

  @Nullable
  public SalesPointFragmentVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SalesPointsScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With `attachToRoot` false, `root` only supplies layout parameters, and the caller must add
    // the returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SalesPointsScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload below, so the layout is inflated with a null parent
    // and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SalesPointsScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SalesPointsScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // `inflateInternal` inflates the layout and builds the binding for it, passing through the
    // component given here.
    return ViewDataBinding.<SalesPointsScreenBinding>inflateInternal(inflater, R.layout.sales_points_screen, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SalesPointsScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SalesPointsScreenBinding>inflateInternal(inflater, R.layout.sales_points_screen, null, false, component);
  }

  @Deprecated
  @NonNull
  public static SalesPointsScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of `bind` is cast here, so the view should come from `sales_points_screen`.
    return (SalesPointsScreenBinding)bind(component, view, R.layout.sales_points_screen);
  }
}
