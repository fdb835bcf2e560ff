/*
 * Declares the binding for one measure unit row of the menu, with a MeasureUnitMenuItem as its
 * only variable. mViewModel is written by the subclass's setViewModel, and getViewModel only reads
 * it back.
 */
package ru.gardetra.retail.sale_register.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ru.gardetra.retail.sale_register.change_merchandise.presentation.view.MeasureUnitMenuItem;

/**
 * Binding for the sale_register_measure_unit_menu_item layout: a measure unit of the menu.
 */
public abstract class SaleRegisterMeasureUnitMenuItemBinding extends ViewDataBinding {
  @Bindable
  protected MeasureUnitMenuItem mViewModel;

  protected SaleRegisterMeasureUnitMenuItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable MeasureUnitMenuItem viewModel);

  @Nullable
  public MeasureUnitMenuItem getViewModel() {
    return mViewModel;
  }
}
