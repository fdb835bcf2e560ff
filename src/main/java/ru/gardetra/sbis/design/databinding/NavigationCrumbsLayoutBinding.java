/*
 * Typed access to the navigation_crumbs_layout layout. inflate and bind follow one pattern: bind
 * looks up the arrow, crumbs layout and title by id and throws NullPointerException naming the
 * first missing one. The root itself serves as navigationCrumbs, so it needs no lookup.
 */
package ru.gardetra.sbis.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.gardetra.sbis.design.R;
import ru.gardetra.sbis.design.view.TextListCrumbsLayout;

public final class NavigationCrumbsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView arrow;

  @NonNull
  public final TextListCrumbsLayout crumbsLayout;

  /**
   * The same object as the root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout navigationCrumbs;

  @NonNull
  public final TextView title;

  private NavigationCrumbsLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView arrow,
      @NonNull TextListCrumbsLayout crumbsLayout, @NonNull ConstraintLayout navigationCrumbs,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.crumbsLayout = crumbsLayout;
    this.navigationCrumbs = navigationCrumbs;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationCrumbsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here so inflate returns the layout root; attaching is done by hand,
    // and a null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.navigation_crumbs_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationCrumbsLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the error after a break can name it.
    int id;
    missingId: {
      id = R.id.arrow;
      TextView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }
      id = R.id.crumbs_layout;
      TextListCrumbsLayout crumbsLayout = ViewBindings.findChildViewById(rootView, id);
      if (crumbsLayout == null) {
        break missingId;
      }
      // Taken from the root rather than looked up, so it can never be missing; a
      // non-ConstraintLayout root throws ClassCastException before the title lookup.
      ConstraintLayout navigationCrumbs = (ConstraintLayout) rootView;
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      return new NavigationCrumbsLayoutBinding((ConstraintLayout) rootView, arrow, crumbsLayout,
          navigationCrumbs, title);
    }
    // Runs only after a break; the message carries the resource name in the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
