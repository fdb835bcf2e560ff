/*
 * Declares the typed handle for the footer row of the discounts popup menu: the custom percent
 * EditText plus a bindable DiscountFooterMenuItemVm slot that the concrete subclass fills in
 * setViewModel. It declares no inflate or bind factories.
 */
package ru.gardetra.retail.sale_register.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ru.gardetra.retail.sale_register.change_merchandise.presentation.view.DiscountMenu;

/**
 * Binding for the sale_register_item_footer_discounts_popup_menu layout: a custom discount and its apply button.
 */
public abstract class SaleRegisterItemFooterDiscountsPopupMenuBinding extends ViewDataBinding {
  @NonNull
  public final EditText saleRegisterDiscountsPopupMenuCustomPercent;

  /**
   * Assigned only in the subclass's setViewModel, right after it registers the object for change
   * notifications.
   */
  @Bindable
  protected DiscountMenu.DiscountFooterMenuItemVm mViewModel;

  protected SaleRegisterItemFooterDiscountsPopupMenuBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText saleRegisterDiscountsPopupMenuCustomPercent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.saleRegisterDiscountsPopupMenuCustomPercent = saleRegisterDiscountsPopupMenuCustomPercent;
  }

  public abstract void setViewModel(@Nullable DiscountMenu.DiscountFooterMenuItemVm viewModel);

  @Nullable
  public DiscountMenu.DiscountFooterMenuItemVm getViewModel() {
    return mViewModel;
  }
}
