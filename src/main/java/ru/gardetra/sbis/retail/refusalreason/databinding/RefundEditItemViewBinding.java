/*
 * Gives typed access to the four child views of the refund edit item layout under its LinearLayout
 * root: a cancel button, an OK button, an input field and a checkbox. Both inflate methods end in
 * bind. bind finds each view by id and either builds the binding through the private constructor
 * or throws when a view is absent. Callers read the public final fields, which are set once in the
 * constructor.
 */
package ru.gardetra.sbis.retail.refusalreason.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

import ru.gardetra.sbis.design.retail_views.input_view.RetailInputFieldView;
import ru.gardetra.sbis.retail.refusalreason.R;

/**
 * Written by hand in the form the view binding compiler generates for the layout
 * refund_edit_item_view.
 */
public final class RefundEditItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button refundEditItemCancelButton;

  @NonNull
  public final Button refundEditItemOkButton;

  @NonNull
  public final RetailInputFieldView refundEditItemTextView;

  @NonNull
  public final CheckBox refundWithWithdrawalOption;

  private RefundEditItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull Button refundEditItemCancelButton, @NonNull Button refundEditItemOkButton,
      @NonNull RetailInputFieldView refundEditItemTextView,
      @NonNull CheckBox refundWithWithdrawalOption) {
    this.rootView = rootView;
    this.refundEditItemCancelButton = refundEditItemCancelButton;
    this.refundEditItemOkButton = refundEditItemOkButton;
    this.refundEditItemTextView = refundEditItemTextView;
    this.refundWithWithdrawalOption = refundWithWithdrawalOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefundEditItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefundEditItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the root by hand, so that bind receives the root
    // itself and not the parent; passing attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.refund_edit_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefundEditItemViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labelled block gives every lookup one shared failure path, and each break leaves id
    // holding the id that was not found.
    missingId: {
      // Lookups run in field order, so the first missing view is the one reported; with the cancel
      // button found and the OK button absent, id ends as R.id.refund_edit_item_ok_button.
      id = R.id.refund_edit_item_cancel_button;
      Button refundEditItemCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (refundEditItemCancelButton == null) {
        break missingId;
      }

      id = R.id.refund_edit_item_ok_button;
      Button refundEditItemOkButton = ViewBindings.findChildViewById(rootView, id);
      if (refundEditItemOkButton == null) {
        break missingId;
      }

      id = R.id.refund_edit_item_text_view;
      RetailInputFieldView refundEditItemTextView = ViewBindings.findChildViewById(rootView, id);
      if (refundEditItemTextView == null) {
        break missingId;
      }

      id = R.id.refund_with_withdrawal_option;
      CheckBox refundWithWithdrawalOption = ViewBindings.findChildViewById(rootView, id);
      if (refundWithWithdrawalOption == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with another root type fails here with
      // ClassCastException.
      return new RefundEditItemViewBinding((LinearLayout) rootView, refundEditItemCancelButton,
          refundEditItemOkButton, refundEditItemTextView, refundWithWithdrawalOption);
    }
    // Turns the numeric id into its resource name, so the exception names the missing view rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
