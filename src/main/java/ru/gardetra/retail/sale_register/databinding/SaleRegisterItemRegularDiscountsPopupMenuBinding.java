/*
 * Declares the typed handle for a fixed-percent row of the discounts popup menu, holding only a
 * bindable DiscountRegularMenuItemVm that the concrete subclass sets; no named child views are
 * declared.
 */
package ru.gardetra.retail.sale_register.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ru.gardetra.retail.sale_register.change_merchandise.presentation.view.DiscountMenu;

/**
 * Binding for the sale_register_item_regular_discounts_popup_menu layout: one fixed discount.
 */
public abstract class SaleRegisterItemRegularDiscountsPopupMenuBinding extends ViewDataBinding {
  @Bindable
  protected DiscountMenu.DiscountRegularMenuItemVm mViewModel;

  /**
   * The subclass passes 0 here because it registers no observables.
   */
  protected SaleRegisterItemRegularDiscountsPopupMenuBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable DiscountMenu.DiscountRegularMenuItemVm viewModel);

  @Nullable
  public DiscountMenu.DiscountRegularMenuItemVm getViewModel() {
    return mViewModel;
  }
}
