/*
 * Wraps one row of the scanned nomenclature list: a name TextView and a MoneyView for the price,
 * both found by id under the root in bind. inflate inflates the row without attaching it, adds it
 * to parent only when attachToParent is true and then binds it.
 */
package ru.gardetra.retail.sale_register.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import ru.gardetra.retail.common.view.MoneyView;
import ru.gardetra.retail.sale_register.R;

/**
 * Written by hand in the form the view binding compiler generates for the layout
 * sale_register_scanned_nomenclature_item.
 */
public final class SaleRegisterScannedNomenclatureItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView saleRegisterName;

  @NonNull
  public final MoneyView saleRegisterPrice;

  private SaleRegisterScannedNomenclatureItemBinding(@NonNull View rootView,
      @NonNull TextView saleRegisterName, @NonNull MoneyView saleRegisterPrice) {
    this.rootView = rootView;
    this.saleRegisterName = saleRegisterName;
    this.saleRegisterPrice = saleRegisterPrice;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SaleRegisterScannedNomenclatureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the row itself rather than the parent,
    // which is the view bind must search under.
    View root = inflater.inflate(R.layout.sale_register_scanned_nomenclature_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaleRegisterScannedNomenclatureItemBinding bind(@NonNull View rootView) {
    return new SaleRegisterScannedNomenclatureItemBinding(rootView,
        rootView.findViewById(R.id.sale_register_name),
        rootView.findViewById(R.id.sale_register_price));
  }
}
