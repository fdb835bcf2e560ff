/*
 * Declares the typed handle for a discount card suggestion row: two TextViews for the card number
 * and the owner, plus a bindable SearchDiscountCardVm slot. Every static factory resolves to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.sale_register_item_search_discount_card. The shorter overloads pass
 * DataBindingUtil.getDefaultComponent(). The concrete subclass implements setViewModel and fills
 * the two views.
 */
package ru.gardetra.retail.sale_register.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.gardetra.retail.sale_register.discount_document.presentation.viewmodel.SearchDiscountCardVm;
import ru.gardetra.retail.sale_register.R;

/**
 * Binding for the sale_register_item_search_discount_card layout: a card suggestion, its number and owner.
 */
public abstract class SaleRegisterItemSearchDiscountCardBinding extends ViewDataBinding {
  @NonNull
  public final TextView saleRegisterDiscountCardNumber;

  @NonNull
  public final TextView saleRegisterDiscountCardOwner;

  /**
   * Stored by the subclass's setViewModel and returned by getViewModel; the subclass does not
   * observe it for changes.
   */
  @Bindable
  protected SearchDiscountCardVm mViewModel;

  /**
   * The subclass passes 0 local fields and the two TextViews taken from its mapped views array.
   */
  protected SaleRegisterItemSearchDiscountCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView saleRegisterDiscountCardNumber, TextView saleRegisterDiscountCardOwner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.saleRegisterDiscountCardNumber = saleRegisterDiscountCardNumber;
    this.saleRegisterDiscountCardOwner = saleRegisterDiscountCardOwner;
  }

  public abstract void setViewModel(@Nullable SearchDiscountCardVm viewModel);

  @Nullable
  public SearchDiscountCardVm getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SaleRegisterItemSearchDiscountCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the globally set default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SaleRegisterItemSearchDiscountCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the row is added to root or root only supplies layout params.
    return ViewDataBinding.<SaleRegisterItemSearchDiscountCardBinding>inflateInternal(inflater, R.layout.sale_register_item_search_discount_card, root, attachToRoot, component);
  }

  @NonNull
  public static SaleRegisterItemSearchDiscountCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SaleRegisterItemSearchDiscountCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment; the caller places the returned root.
    return ViewDataBinding.<SaleRegisterItemSearchDiscountCardBinding>inflateInternal(inflater, R.layout.sale_register_item_search_discount_card, null, false, component);
  }

  public static SaleRegisterItemSearchDiscountCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SaleRegisterItemSearchDiscountCardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from this layout.
    return (SaleRegisterItemSearchDiscountCardBinding)bind(component, view, R.layout.sale_register_item_search_discount_card);
  }
}
