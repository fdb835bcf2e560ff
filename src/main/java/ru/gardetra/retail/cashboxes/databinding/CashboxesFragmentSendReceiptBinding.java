/*
 * Base binding of the send receipt layout. It holds the two input fields and the SendReceiptVM
 * variable, and its inflate method passes this layout's id to ViewDataBinding, which creates the
 * subclass chosen by the root tag.
 */
package ru.gardetra.retail.cashboxes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.gardetra.retail.cashboxes.R;
import ru.gardetra.retail.cashboxes.ui.send_receipt.viewmodel.SendReceiptVM;

/**
 * Binding for the cashboxes_fragment_send_receipt layout: e-mail and phone fields bound both ways
 * to the SendReceiptVM of the dialog.
 */
public abstract class CashboxesFragmentSendReceiptBinding extends ViewDataBinding {
  @NonNull
  public final EditText cashboxesEmailInputField;

  @NonNull
  public final EditText cashboxesPhoneInputField;

  @Bindable
  protected SendReceiptVM mViewModel;

  protected CashboxesFragmentSendReceiptBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText cashboxesEmailInputField, EditText cashboxesPhoneInputField) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cashboxesEmailInputField = cashboxesEmailInputField;
    this.cashboxesPhoneInputField = cashboxesPhoneInputField;
  }

  /**
   * Each subclass decides what setting triggers; the send receipt subclass marks the binding dirty
   * and requests a rebind.
   */
  public abstract void setViewModel(@Nullable SendReceiptVM viewModel);

  @Nullable
  public SendReceiptVM getViewModel() {
    return mViewModel;
  }

  /**
   * This is the only entry point here, and it uses the default component held by DataBindingUtil.
   */
  @NonNull
  public static CashboxesFragmentSendReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<CashboxesFragmentSendReceiptBinding>inflateInternal(inflater, R.layout.cashboxes_fragment_send_receipt, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
