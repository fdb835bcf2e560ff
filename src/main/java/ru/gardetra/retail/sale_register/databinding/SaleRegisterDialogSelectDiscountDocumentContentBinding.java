/*
 * Declares the typed handle for the card number dialog layout: one AutoCompleteTextView field and
 * a bindable view model slot, with static factories that either inflate
 * R.layout.sale_register_dialog_select_discount_document_content or attach to a view already
 * inflated from it. Each shorter factory fills in DataBindingUtil.getDefaultComponent() and
 * forwards to its longer overload. Every path ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout id. The concrete subclass supplies setViewModel and the
 * rebinding logic, while this class only stores the view model for getViewModel.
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

import ru.gardetra.retail.sale_register.discount_document.presentation.viewmodel.SelectDiscountDocumentViewModel;
import ru.gardetra.retail.sale_register.R;

/**
 * Binding for the sale_register_dialog_select_discount_document_content layout: the card number field, two-way
 * bound to the SelectDiscountDocumentViewModel card number.
 */
public abstract class SaleRegisterDialogSelectDiscountDocumentContentBinding extends ViewDataBinding {
  @NonNull
  public final AutoCompleteTextView saleRegisterCardNumberInputField;

  @Bindable
  protected SelectDiscountDocumentViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass may register; the card number
   * subclass passes 1.
   */
  protected SaleRegisterDialogSelectDiscountDocumentContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AutoCompleteTextView saleRegisterCardNumberInputField) {
    super(_bindingComponent, _root, _localFieldCount);
    this.saleRegisterCardNumberInputField = saleRegisterCardNumberInputField;
  }

  public abstract void setViewModel(@Nullable SelectDiscountDocumentViewModel viewModel);

  @Nullable
  public SelectDiscountDocumentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SaleRegisterDialogSelectDiscountDocumentContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SaleRegisterDialogSelectDiscountDocumentContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the inflated view is left
    // unattached.
    return ViewDataBinding.<SaleRegisterDialogSelectDiscountDocumentContentBinding>inflateInternal(inflater, R.layout.sale_register_dialog_select_discount_document_content, root, attachToRoot, component);
  }

  @NonNull
  public static SaleRegisterDialogSelectDiscountDocumentContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SaleRegisterDialogSelectDiscountDocumentContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and no attachment, so the caller must place the returned root itself.
    return ViewDataBinding.<SaleRegisterDialogSelectDiscountDocumentContentBinding>inflateInternal(inflater, R.layout.sale_register_dialog_select_discount_document_content, null, false, component);
  }

  public static SaleRegisterDialogSelectDiscountDocumentContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SaleRegisterDialogSelectDiscountDocumentContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from this layout.
    return (SaleRegisterDialogSelectDiscountDocumentContentBinding)bind(component, view, R.layout.sale_register_dialog_select_discount_document_content);
  }
}
