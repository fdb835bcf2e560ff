/*
 * Declares the binding between the item_month_month_label layout and a MonthLabelVM. It holds the
 * layout's month TextView and the view-model variable, and leaves it to the concrete subclass to
 * decide how setting the model updates the view. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and the shorter overloads fill in the
 * default binding component. bind wraps a view that is already inflated, looking it up by the same
 * layout id.
 */
package ru.gardetra.sbis.date_picker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.gardetra.sbis.date_picker.R;
import ru.gardetra.sbis.date_picker.month.items.MonthLabelVM;

public abstract class ItemMonthMonthLabelBinding extends ViewDataBinding {
  @NonNull
  public final TextView month;

  /**
   * Written by the subclass's setViewModel and returned as is by getViewModel, so it stays null
   * until a model is set.
   */
  @Bindable
  public MonthLabelVM mViewModel;

  public ItemMonthMonthLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView month) {
    super(_bindingComponent, _root, _localFieldCount);
    this.month = month;
  }

  /**
   * ItemMonthMonthLabelBindingImpl implements this by storing the model, marking its dirty bit,
   * notifying BR.viewModel and requesting a rebind.
   */
  public abstract void setViewModel(@Nullable MonthLabelVM viewModel);

  @Nullable
  public MonthLabelVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemMonthMonthLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMonthMonthLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMonthMonthLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMonthMonthLabelBinding>inflateInternal(inflater, R.layout.item_month_month_label, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemMonthMonthLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the root view to a
    // container itself.
    return ViewDataBinding.<ItemMonthMonthLabelBinding>inflateInternal(inflater, R.layout.item_month_month_label, null, false, component);
  }

  public static ItemMonthMonthLabelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMonthMonthLabelBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from the item_month_month_label layout, and the cast assumes the binding
    // found for it is of this type.
    return (ItemMonthMonthLabelBinding)bind(component, view, R.layout.item_month_month_label);
  }
}
