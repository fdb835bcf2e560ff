/*
 * Wraps the drug-prohibition dialog content, whose root is a single TextView, and returns it both
 * as the root and as the more-details field. An instance is obtained only through inflate, which
 * builds the view and can attach it to a parent.
 */
package ru.gardetra.retail.cashboxescommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import ru.gardetra.retail.cashboxescommon.R;

/**
 * Written by hand in the form the view binding compiler generates for the layout
 * cashboxescommon_drug_prohibition_dialog_content.
 */
public final class CashboxescommonDrugProhibitionDialogContentBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView cashboxescommonMoreDetails;

  private CashboxescommonDrugProhibitionDialogContentBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
    // The root is the more-details text itself, so both fields hold the same view and no lookup by
    // id is needed.
    this.cashboxescommonMoreDetails = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CashboxescommonDrugProhibitionDialogContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cashboxescommon_drug_prohibition_dialog_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new CashboxescommonDrugProhibitionDialogContentBinding((TextView) root);
  }
}
