/*
 * Gives typed access to the refund row layout, whose root is a SwipeableLayout, and to the row's
 * view stub, restore button, title, title container and withdrawal text. inflate always goes
 * through bind. bind searches for each child by id in a fixed order and either returns a new
 * binding or throws NullPointerException naming the first id not found. getRoot and
 * dialogSwipeLayout refer to the same root object.
 */
package ru.gardetra.sbis.retail.refusalreason.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

import ru.gardetra.sbis.retail.refusalreason.R;
import ru.gardetra.sbis.swipeablelayout.SwipeableLayout;

/**
 * Written by hand in the form the view binding compiler generates for the layout refund_item.
 */
public final class RefundItemBinding implements ViewBinding {
  @NonNull
  private final SwipeableLayout rootView;

  /**
   * The same object as rootView, exposed under the layout's own id name.
   */
  @NonNull
  public final SwipeableLayout dialogSwipeLayout;

  /**
   * This field holds the ViewStub itself; after the stub is inflated, the inflated content is the
   * view that the stub's inflate returns, not this field.
   */
  @NonNull
  public final ViewStub editItemBlock;

  @NonNull
  public final TextView refundItemRestoreButton;

  @NonNull
  public final TextView refundItemTitle;

  @NonNull
  public final LinearLayout refundItemTitleContainer;

  @NonNull
  public final TextView refundWithWithdrawalText;

  private RefundItemBinding(@NonNull SwipeableLayout rootView,
      @NonNull SwipeableLayout dialogSwipeLayout, @NonNull ViewStub editItemBlock,
      @NonNull TextView refundItemRestoreButton, @NonNull TextView refundItemTitle,
      @NonNull LinearLayout refundItemTitleContainer, @NonNull TextView refundWithWithdrawalText) {
    this.rootView = rootView;
    this.dialogSwipeLayout = dialogSwipeLayout;
    this.editItemBlock = editItemBlock;
    this.refundItemRestoreButton = refundItemRestoreButton;
    this.refundItemTitle = refundItemTitle;
    this.refundItemTitleContainer = refundItemTitleContainer;
    this.refundWithWithdrawalText = refundWithWithdrawalText;
  }

  @Override
  @NonNull
  public SwipeableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefundItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefundItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation so that bind gets the row's own root; true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.refund_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefundItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Any failed lookup breaks out of this block, with id set to the view that was missing.
    missingId: {
      // The swipe layout needs no lookup because it is the root, so it cannot cause a missing-id
      // failure; a different root type throws ClassCastException here instead.
      SwipeableLayout dialogSwipeLayout = (SwipeableLayout) rootView;

      // ViewBindings.findChildViewById searches below rootView, so each id must belong to a
      // descendant of the root, not the root itself.
      id = R.id.edit_item_block;
      ViewStub editItemBlock = ViewBindings.findChildViewById(rootView, id);
      if (editItemBlock == null) {
        break missingId;
      }

      id = R.id.refund_item_restore_button;
      TextView refundItemRestoreButton = ViewBindings.findChildViewById(rootView, id);
      if (refundItemRestoreButton == null) {
        break missingId;
      }

      id = R.id.refund_item_title;
      TextView refundItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (refundItemTitle == null) {
        break missingId;
      }

      id = R.id.refund_item_title_container;
      LinearLayout refundItemTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (refundItemTitleContainer == null) {
        break missingId;
      }

      // The last required view; once it is found, every field is non-null and the constructor's
      // @NonNull contract holds.
      id = R.id.refund_with_withdrawal_text;
      TextView refundWithWithdrawalText = ViewBindings.findChildViewById(rootView, id);
      if (refundWithWithdrawalText == null) {
        break missingId;
      }

      return new RefundItemBinding((SwipeableLayout) rootView, dialogSwipeLayout, editItemBlock,
          refundItemRestoreButton, refundItemTitle, refundItemTitleContainer,
          refundWithWithdrawalText);
    }
    // The id is turned into its resource name so the error message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
