/*
 * Declares the binding for the footer row of the discount card suggestions, whose only variable is
 * a MoreDiscountCardsVm. All the static inflate and bind methods end up in the ViewDataBinding
 * base. The inflate overloads pass this layout's id to inflateInternal, and bind maps a view that
 * already exists. The overloads without a component use the default one from DataBindingUtil. The
 * concrete subclass supplies setViewModel and writes mViewModel, which getViewModel only reads
 * back.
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

import ru.gardetra.retail.sale_register.discount_document.presentation.viewmodel.MoreDiscountCardsVm;
import ru.gardetra.retail.sale_register.R;

/**
 * Binding for the sale_register_item_search_discount_card_more layout: the footer of the card suggestions.
 */
public abstract class SaleRegisterItemSearchDiscountCardMoreBinding extends ViewDataBinding {
  /**
   * Written by setViewModel in the subclass. A null value leaves the footer text empty after the
   * next rebind.
   */
  @Bindable
  protected MoreDiscountCardsVm mViewModel;

  protected SaleRegisterItemSearchDiscountCardMoreBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable MoreDiscountCardsVm viewModel);

  @Nullable
  public MoreDiscountCardsVm getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SaleRegisterItemSearchDiscountCardMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SaleRegisterItemSearchDiscountCardMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SaleRegisterItemSearchDiscountCardMoreBinding>inflateInternal(inflater, R.layout.sale_register_item_search_discount_card_more, root, attachToRoot, component);
  }

  @NonNull
  public static SaleRegisterItemSearchDiscountCardMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is never attached and gets no layout params from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SaleRegisterItemSearchDiscountCardMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SaleRegisterItemSearchDiscountCardMoreBinding>inflateInternal(inflater, R.layout.sale_register_item_search_discount_card_more, null, false, component);
  }

  public static SaleRegisterItemSearchDiscountCardMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SaleRegisterItemSearchDiscountCardMoreBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from this layout, because bind is given this
    // layout's id to map the views.
    return (SaleRegisterItemSearchDiscountCardMoreBinding)bind(component, view, R.layout.sale_register_item_search_discount_card_more);
  }
}
