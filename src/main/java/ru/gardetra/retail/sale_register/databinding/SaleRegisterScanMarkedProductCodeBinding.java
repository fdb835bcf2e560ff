/*
 * Wraps the scan marked product code layout, whose single message TextView shows a request naming
 * a position title taken from the view model. bind finds the message view, and inflate inflates
 * the layout and then binds it. setViewModel formats sale_register_scan_marked_message with the
 * position title from the view model's params.
 */
package ru.gardetra.retail.sale_register.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import ru.gardetra.retail.sale_register.R;
import ru.gardetra.retail.sale_register.marked_product_dialog.vm.ScanMarkedCodeViewModel;

/**
 * Written by hand for the layout sale_register_scan_marked_product_code, in the form of a generated binding;
 * its one bound expression (the position title in the request text) is set by {@link #setViewModel}.
 */
public final class SaleRegisterScanMarkedProductCodeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView saleRegisterScanMarkedMessage;

  @Nullable
  private ScanMarkedCodeViewModel mViewModel;

  private SaleRegisterScanMarkedProductCodeBinding(@NonNull View rootView,
      @NonNull TextView saleRegisterScanMarkedMessage) {
    this.rootView = rootView;
    this.saleRegisterScanMarkedMessage = saleRegisterScanMarkedMessage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  public void setViewModel(@Nullable ScanMarkedCodeViewModel viewModel) {
    mViewModel = viewModel;
    // The text is computed only when setViewModel is called, so a later change in the params is
    // not shown until it is called again. Passing null clears the text.
    saleRegisterScanMarkedMessage.setText(viewModel == null ? null : rootView.getResources()
        .getString(R.string.sale_register_scan_marked_message, viewModel.getParams().getPositionTitle()));
  }

  @Nullable
  public ScanMarkedCodeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SaleRegisterScanMarkedProductCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching and added afterwards, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.sale_register_scan_marked_product_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaleRegisterScanMarkedProductCodeBinding bind(@NonNull View rootView) {
    return new SaleRegisterScanMarkedProductCodeBinding(rootView,
        rootView.findViewById(R.id.sale_register_scan_marked_message));
  }
}
