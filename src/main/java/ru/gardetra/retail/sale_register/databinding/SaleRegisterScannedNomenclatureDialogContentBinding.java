/*
 * Wraps a layout whose root is itself the nomenclature RecyclerView, so rootView and
 * saleRegisterNomenclatureList hold the same view. inflate inflates without attaching, adds the
 * root to parent when asked and then calls bind.
 */
package ru.gardetra.retail.sale_register.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import ru.gardetra.retail.sale_register.R;

/**
 * Written by hand in the form the view binding compiler generates for the layout
 * sale_register_scanned_nomenclature_dialog_content.
 */
public final class SaleRegisterScannedNomenclatureDialogContentBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView saleRegisterNomenclatureList;

  private SaleRegisterScannedNomenclatureDialogContentBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView saleRegisterNomenclatureList) {
    this.rootView = rootView;
    this.saleRegisterNomenclatureList = saleRegisterNomenclatureList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static SaleRegisterScannedNomenclatureDialogContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false and added by hand below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.sale_register_scanned_nomenclature_dialog_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaleRegisterScannedNomenclatureDialogContentBinding bind(@NonNull View rootView) {
    // There is no lookup by id: the given view is cast to RecyclerView for both fields, so bind
    // throws a ClassCastException for any other kind of view.
    return new SaleRegisterScannedNomenclatureDialogContentBinding((RecyclerView) rootView, (RecyclerView) rootView);
  }
}
