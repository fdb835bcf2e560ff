package ru.gardetra.retail.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.gardetra.retail.common.R;

public final class RetailSpinnerLinkViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView retailLinkView;

  private RetailSpinnerLinkViewBinding(@NonNull TextView rootView,
      @NonNull TextView retailLinkView) {
    this.rootView = rootView;
    this.retailLinkView = retailLinkView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RetailSpinnerLinkViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.retail_spinner_link_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RetailSpinnerLinkViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    TextView retailLinkView = (TextView) rootView;
    return new RetailSpinnerLinkViewBinding((TextView) rootView, retailLinkView);
  }
}
