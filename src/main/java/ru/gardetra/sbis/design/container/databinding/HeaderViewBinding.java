/*
 * Typed access to the header_view layout. inflate inflates it, optionally attaches it to the
 * parent, and passes the root to bind. bind looks up the close button, confirm button, tabs and
 * title by id, then either returns a binding with all four views set or throws
 * NullPointerException naming the first missing id.
 */
package ru.gardetra.sbis.design.container.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.gardetra.sbis.design.buttons.SbisRoundButton;
import ru.gardetra.sbis.design.container.R;
import ru.gardetra.sbis.design.container.view.HeaderTabsView;

public final class HeaderViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SbisRoundButton closeButton;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final HeaderTabsView headerTabs;

  @NonNull
  public final TextView headerTitle;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private HeaderViewBinding(@NonNull LinearLayout rootView, @NonNull SbisRoundButton closeButton,
      @NonNull TextView confirmButton, @NonNull HeaderTabsView headerTabs,
      @NonNull TextView headerTitle) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.confirmButton = confirmButton;
    this.headerTabs = headerTabs;
    this.headerTitle = headerTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes inflate return the layout's own root rather than
    // the parent, which bind then casts to LinearLayout; adding to the parent is done by hand.
    // Passing true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderViewBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names the missing view.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below; falling through to
    // the end is impossible because the block returns.
    missingId: {
      id = R.id.close_button;
      SbisRoundButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }
      id = R.id.confirm_button;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }
      id = R.id.header_tabs;
      HeaderTabsView headerTabs = ViewBindings.findChildViewById(rootView, id);
      if (headerTabs == null) {
        break missingId;
      }
      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }
      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new HeaderViewBinding((LinearLayout) rootView, closeButton, confirmButton, headerTabs,
          headerTitle);
    }
    // getResourceName gives the full name in the form package:id/entry, for example ending in
    // id/close_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
