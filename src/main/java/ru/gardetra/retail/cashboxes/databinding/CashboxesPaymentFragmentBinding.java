/*
 * Holds typed references to the views of the payment fragment layout, together with the
 * PaymentViewModel set on it. The constructor only stores the views it is given. A concrete
 * subclass must implement setViewModel, and getViewModel returns whatever that stored in
 * mViewModel. The static inflate and bind both use the default DataBindingComponent with the same
 * layout resource. They differ only in whether the views are created or taken from an existing
 * view.
 */
package ru.gardetra.retail.cashboxes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.gardetra.retail.cashboxes.R;
import ru.gardetra.retail.cashboxes.ui.payment.presentation.PaymentViewModel;
import ru.gardetra.sbis.design.retail_views.card_button.CardViewButton;
import ru.gardetra.sbis.design.retail_views.money_input.MoneyInputView;

/**
 * Binding for the cashboxes_payment_fragment layout: toolbar buttons, the money input and the
 * PaymentViewModel of the screen. The hidden actions button is only in the portrait layout.
 */
public abstract class CashboxesPaymentFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CardViewButton cashboxesChooseClientButton;

  @NonNull
  public final CardViewButton cashboxesCloseButton;

  @NonNull
  public final CardViewButton cashboxesCommentButton;

  @NonNull
  public final CardViewButton cashboxesDiscountButton;

  /**
   * This is the only nullable view, so code that touches it must check for null first.
   */
  @Nullable
  public final CardViewButton cashboxesHiddenActionsButton;

  @NonNull
  public final MoneyInputView cashboxesMoneyInputView;

  @NonNull
  public final CardViewButton cashboxesPaymentTypeButton;

  @NonNull
  public final CardViewButton cashboxesSendInvoiceButton;

  @NonNull
  public final View cashboxesToolbarLayout;

  /**
   * Marked Bindable so layout expressions that depend on the view model can be notified when it
   * changes. It is written through the subclass's setViewModel.
   */
  @Bindable
  protected PaymentViewModel mViewModel;

  protected CashboxesPaymentFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardViewButton cashboxesChooseClientButton,
      CardViewButton cashboxesCloseButton, CardViewButton cashboxesCommentButton,
      CardViewButton cashboxesDiscountButton, CardViewButton cashboxesHiddenActionsButton,
      MoneyInputView cashboxesMoneyInputView, CardViewButton cashboxesPaymentTypeButton,
      CardViewButton cashboxesSendInvoiceButton, View cashboxesToolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cashboxesChooseClientButton = cashboxesChooseClientButton;
    this.cashboxesCloseButton = cashboxesCloseButton;
    this.cashboxesCommentButton = cashboxesCommentButton;
    this.cashboxesDiscountButton = cashboxesDiscountButton;
    this.cashboxesHiddenActionsButton = cashboxesHiddenActionsButton;
    this.cashboxesMoneyInputView = cashboxesMoneyInputView;
    this.cashboxesPaymentTypeButton = cashboxesPaymentTypeButton;
    this.cashboxesSendInvoiceButton = cashboxesSendInvoiceButton;
    this.cashboxesToolbarLayout = cashboxesToolbarLayout;
  }

  public abstract void setViewModel(@Nullable PaymentViewModel viewModel);

  @Nullable
  public PaymentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CashboxesPaymentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates the layout and returns the binding created for it; with attachToRoot true the
    // inflated view is added to root.
    return ViewDataBinding.<CashboxesPaymentFragmentBinding>inflateInternal(inflater, R.layout.cashboxes_payment_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated cashboxes_payment_fragment layout.
   */
  public static CashboxesPaymentFragmentBinding bind(@NonNull View view) {
    return (CashboxesPaymentFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.cashboxes_payment_fragment);
  }
}
