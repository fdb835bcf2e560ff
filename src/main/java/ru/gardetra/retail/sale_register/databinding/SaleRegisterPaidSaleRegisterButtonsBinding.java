/*
 * Holds the views of the paid sale register button panel: a container and six card buttons. The
 * constructor finds them by id and gives each button its label from string resources. Clicks come
 * from two view models that are set separately. setViewModel wires the open cashbox button to
 * ButtonsViewModel, and setFilledRegisterViewModel wires the pay and delete buttons to
 * FilledRegisterViewModel. The refund, QR code and collapse buttons get no listener here. The
 * constructor is private, so instances come only from inflate.
 */
package ru.gardetra.retail.sale_register.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import ru.gardetra.retail.sale_register.R;
import ru.gardetra.retail.sale_register.filled_register.presentation.viewmodel.ButtonsViewModel;
import ru.gardetra.retail.sale_register.filled_register.presentation.viewmodel.FilledRegisterViewModel;
import ru.gardetra.sbis.design.retail_views.card_button.CardViewButton;

/**
 * Written by hand in the form the data binding compiler generates for the layout
 * sale_register_paid_sale_register_buttons: the variables set the buttons' click handlers.
 */
public final class SaleRegisterPaidSaleRegisterButtonsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout paidSaleRegisterButtonContainer;

  @NonNull
  public final CardViewButton openCashboxButton;

  @NonNull
  public final CardViewButton refundButton;

  @NonNull
  public final CardViewButton qrCodeButton;

  @NonNull
  public final CardViewButton trashBtn;

  @NonNull
  public final CardViewButton sellCollapse;

  @NonNull
  public final CardViewButton sellButton;

  /**
   * Kept only for getViewModel; the listener captures the view model passed in, not this field.
   */
  @Nullable
  private ButtonsViewModel mViewModel;

  @Nullable
  private FilledRegisterViewModel mFilledRegisterViewModel;

  private SaleRegisterPaidSaleRegisterButtonsBinding(@NonNull View rootView) {
    this.rootView = rootView;
    this.paidSaleRegisterButtonContainer = rootView.findViewById(R.id.paid_sale_register_button_container);
    this.openCashboxButton = rootView.findViewById(R.id.open_cashbox_button);
    this.refundButton = rootView.findViewById(R.id.refund_button);
    this.qrCodeButton = rootView.findViewById(R.id.qr_code_button);
    this.trashBtn = rootView.findViewById(R.id.trash_btn);
    this.sellCollapse = rootView.findViewById(R.id.sell_collapse);
    this.sellButton = rootView.findViewById(R.id.sell_button);
    // Labels are set once here; the two variables change click handlers only, never text.
    openCashboxButton.setText(rootView.getResources().getString(R.string.sale_register_sale_cashbox));
    refundButton.setText(rootView.getResources().getString(R.string.sale_register_sale_refund));
    qrCodeButton.setText(rootView.getResources().getString(R.string.sale_register_qr_code_button));
    trashBtn.setText(rootView.getResources().getString(R.string.cashboxescommon_delete_sale_button));
    sellCollapse.setText(rootView.getResources().getString(R.string.sale_register_more_button));
    sellButton.setText(rootView.getResources().getString(R.string.sale_register_payment_button_text));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @Nullable
  public ButtonsViewModel getViewModel() {
    return mViewModel;
  }

  public void setViewModel(@Nullable ButtonsViewModel viewModel) {
    mViewModel = viewModel;
    // A null view model removes the listener, so a click on the button then does nothing.
    openCashboxButton.setOnClickListener(viewModel == null ? null : v -> viewModel.onOpenCashboxClick());
  }

  @Nullable
  public FilledRegisterViewModel getFilledRegisterViewModel() {
    return mFilledRegisterViewModel;
  }

  public void setFilledRegisterViewModel(@Nullable FilledRegisterViewModel viewModel) {
    mFilledRegisterViewModel = viewModel;
    // Both listeners are replaced together, so passing null clears pay and delete at once.
    sellButton.setOnClickListener(viewModel == null ? null : v -> viewModel.onPayClick());
    trashBtn.setOnClickListener(viewModel == null ? null : v -> viewModel.onDeleteAllClick());
  }

  @NonNull
  public static SaleRegisterPaidSaleRegisterButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false and added by hand, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.sale_register_paid_sale_register_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new SaleRegisterPaidSaleRegisterButtonsBinding(root);
  }
}
