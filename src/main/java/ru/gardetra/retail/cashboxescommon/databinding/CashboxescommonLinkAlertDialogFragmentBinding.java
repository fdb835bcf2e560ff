/*
 * Binds the link alert dialog layout, a LinearLayout root that holds a product list and a second
 * subtitle text. inflate builds the view tree and can add it to the parent. The constructor then
 * looks up both children by id once, and setSecondSubtitle writes into the cached subtitle view.
 */
package ru.gardetra.retail.cashboxescommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import ru.gardetra.retail.cashboxescommon.R;

/**
 * Written by hand in the form the view binding compiler generates for the layout
 * cashboxescommon_link_alert_dialog_fragment; its variable secondSubtitle is the text of the second subtitle.
 */
public final class CashboxescommonLinkAlertDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView cashboxescommonProductsRecyclerView;

  @NonNull
  public final TextView cashboxescommonSecondSubtitle;

  private CashboxescommonLinkAlertDialogFragmentBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    // Both children are found by id only here, so the layout must contain both ids or findViewById
    // yields null.
    this.cashboxescommonProductsRecyclerView = rootView.findViewById(R.id.cashboxescommon_products_recycler_view);
    this.cashboxescommonSecondSubtitle = rootView.findViewById(R.id.cashboxescommon_second_subtitle);
  }

  public void setSecondSubtitle(@Nullable String secondSubtitle) {
    cashboxescommonSecondSubtitle.setText(secondSubtitle);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CashboxescommonLinkAlertDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself, which the constructor
    // casts to LinearLayout. Attaching is then done by hand.
    View root = inflater.inflate(R.layout.cashboxescommon_link_alert_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new CashboxescommonLinkAlertDialogFragmentBinding((LinearLayout) root);
  }
}
