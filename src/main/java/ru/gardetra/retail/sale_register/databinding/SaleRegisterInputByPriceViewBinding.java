/*
 * Holds direct references to the views of the merge layout sale_register_input_by_price_view: the
 * price input, the backspace view, the numeric keyboard and the price button. It has no observable
 * state or rebinding. inflate adds the layout's children straight into the given parent, then bind
 * looks them up under that parent, so the parent becomes the root view.
 */
package ru.gardetra.retail.sale_register.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import ru.gardetra.retail.sale_register.R;
import ru.gardetra.sbis.design.retail_views.input_view.RetailInputFieldView;
import ru.gardetra.sbis.design.retail_views.numberic_keyboard.NumericKeyboard;

/**
 * Written by hand in the form the view binding compiler generates for the merge layout
 * sale_register_input_by_price_view.
 */
public final class SaleRegisterInputByPriceViewBinding implements ViewBinding {
  @NonNull
  private final ViewGroup rootView;

  @NonNull
  public final RetailInputFieldView saleRegisterPriceInputField;

  @NonNull
  public final View saleRegisterBackspace;

  @NonNull
  public final NumericKeyboard saleRegisterKeyboard;

  @NonNull
  public final View saleRegisterInputByPriceButton;

  private SaleRegisterInputByPriceViewBinding(@NonNull ViewGroup rootView,
      @NonNull RetailInputFieldView saleRegisterPriceInputField, @NonNull View saleRegisterBackspace,
      @NonNull NumericKeyboard saleRegisterKeyboard, @NonNull View saleRegisterInputByPriceButton) {
    this.rootView = rootView;
    this.saleRegisterPriceInputField = saleRegisterPriceInputField;
    this.saleRegisterBackspace = saleRegisterBackspace;
    this.saleRegisterKeyboard = saleRegisterKeyboard;
    this.saleRegisterInputByPriceButton = saleRegisterInputByPriceButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SaleRegisterInputByPriceViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The two-argument inflate attaches to parent, which a merge layout needs; its returned view
    // is not kept because the children now live in parent.
    inflater.inflate(R.layout.sale_register_input_by_price_view, parent);
    return bind(parent);
  }

  @NonNull
  public static SaleRegisterInputByPriceViewBinding bind(@NonNull View rootView) {
    // The cast requires rootView to be a ViewGroup; each field is found by id beneath it.
    return new SaleRegisterInputByPriceViewBinding((ViewGroup) rootView,
        rootView.findViewById(R.id.sale_register_price_input_field),
        rootView.findViewById(R.id.sale_register_backspace),
        rootView.findViewById(R.id.sale_register_keyboard),
        rootView.findViewById(R.id.sale_register_input_by_price_button));
  }
}
