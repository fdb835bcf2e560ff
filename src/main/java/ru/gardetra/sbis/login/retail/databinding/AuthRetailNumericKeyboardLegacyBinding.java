/*
 * Finds the keypad views of the auth_retail_numeric_keyboard_legacy layout by id and keeps them in
 * final fields. inflate attaches the layout's children to the given parent and then binds against
 * that parent, so the parent becomes the root. bind can also be used alone on a view that already
 * holds those children. A missing id ends binding with a NullPointerException naming that id.
 */
package ru.gardetra.sbis.login.retail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

import ru.gardetra.sbis.login.retail.R;

/**
 * Written by hand in the form the view binding compiler generates for the merge layout
 * auth_retail_numeric_keyboard_legacy.
 */
public final class AuthRetailNumericKeyboardLegacyBinding implements ViewBinding {
  /**
   * The view the children were found under; after inflate this is the parent that was passed in.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View bottomRightButton;

  @NonNull
  public final TextView key0;

  @NonNull
  public final TextView key1;

  @NonNull
  public final TextView key2;

  @NonNull
  public final TextView key3;

  @NonNull
  public final TextView key4;

  @NonNull
  public final TextView key5;

  @NonNull
  public final TextView key6;

  @NonNull
  public final TextView key7;

  @NonNull
  public final TextView key8;

  @NonNull
  public final TextView key9;

  @NonNull
  public final View reset;

  /**
   * Only bind creates instances, and only after every view has been found.
   */
  private AuthRetailNumericKeyboardLegacyBinding(@NonNull View rootView,
      @NonNull View bottomRightButton, @NonNull TextView key0, @NonNull TextView key1,
      @NonNull TextView key2, @NonNull TextView key3, @NonNull TextView key4,
      @NonNull TextView key5, @NonNull TextView key6, @NonNull TextView key7,
      @NonNull TextView key8, @NonNull TextView key9, @NonNull View reset) {
    this.rootView = rootView;
    this.bottomRightButton = bottomRightButton;
    this.key0 = key0;
    this.key1 = key1;
    this.key2 = key2;
    this.key3 = key3;
    this.key4 = key4;
    this.key5 = key5;
    this.key6 = key6;
    this.key7 = key7;
    this.key8 = key8;
    this.key9 = key9;
    this.reset = reset;
  }

  /**
   * Returns the view passed to bind, not a view from the layout itself.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent is required because the layout has no root of its own to return.
   */
  @NonNull
  public static AuthRetailNumericKeyboardLegacyBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated children to parent directly.
    inflater.inflate(R.layout.auth_retail_numeric_keyboard_legacy, parent);
    return bind(parent);
  }

  @NonNull
  public static AuthRetailNumericKeyboardLegacyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves in id the
    // first view, in field order, that could not be found.
    missingId: {
      id = R.id.bottom_right_button;
      // ViewBindings.findChildViewById searches the views under rootView, not rootView itself, and
      // returns null when none has the id.
      View bottomRightButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomRightButton == null) {
        break missingId;
      }

      id = R.id.key_0;
      TextView key0 = ViewBindings.findChildViewById(rootView, id);
      if (key0 == null) {
        break missingId;
      }

      id = R.id.key_1;
      TextView key1 = ViewBindings.findChildViewById(rootView, id);
      if (key1 == null) {
        break missingId;
      }

      id = R.id.key_2;
      TextView key2 = ViewBindings.findChildViewById(rootView, id);
      if (key2 == null) {
        break missingId;
      }

      id = R.id.key_3;
      TextView key3 = ViewBindings.findChildViewById(rootView, id);
      if (key3 == null) {
        break missingId;
      }

      id = R.id.key_4;
      TextView key4 = ViewBindings.findChildViewById(rootView, id);
      if (key4 == null) {
        break missingId;
      }

      id = R.id.key_5;
      TextView key5 = ViewBindings.findChildViewById(rootView, id);
      if (key5 == null) {
        break missingId;
      }

      id = R.id.key_6;
      TextView key6 = ViewBindings.findChildViewById(rootView, id);
      if (key6 == null) {
        break missingId;
      }

      id = R.id.key_7;
      TextView key7 = ViewBindings.findChildViewById(rootView, id);
      if (key7 == null) {
        break missingId;
      }

      id = R.id.key_8;
      TextView key8 = ViewBindings.findChildViewById(rootView, id);
      if (key8 == null) {
        break missingId;
      }

      id = R.id.key_9;
      TextView key9 = ViewBindings.findChildViewById(rootView, id);
      if (key9 == null) {
        break missingId;
      }

      id = R.id.reset;
      View reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded.
      return new AuthRetailNumericKeyboardLegacyBinding(rootView, bottomRightButton, key0, key1,
          key2, key3, key4, key5, key6, key7, key8, key9, reset);
    }
    // getResourceName turns the numeric id into its full resource name for the message; it throws
    // if the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
