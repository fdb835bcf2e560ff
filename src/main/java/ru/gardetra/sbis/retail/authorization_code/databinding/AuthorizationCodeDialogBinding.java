/*
 * Exposes the views of the authorization code dialog layout as final fields and holds the
 * AuthorizationDialogViewModel they display. The static inflate and bind factories go through
 * ViewDataBinding, which creates the concrete binding for R.layout.authorization_code_dialog and
 * passes the views it finds to the constructor. The shorter overloads only add DataBindingUtil's
 * default component and forward to the overloads that take a component. Callers then hand over the
 * view model with setViewModel, and the concrete implementation pushes its values into these
 * views.
 */
package ru.gardetra.sbis.retail.authorization_code.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.gardetra.sbis.design.retail_views.card_button.CardViewButton;
import ru.gardetra.sbis.design.retail_views.input_view.RetailInputFieldView;
import ru.gardetra.sbis.retail.authorization_code.view.AuthorizationDialogViewModel;

public abstract class AuthorizationCodeDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView authorizationCodeCloseBtn;

  @NonNull
  public final View authorizationCodeDialogBottomView;

  @NonNull
  public final RetailInputFieldView authorizationCodeDialogCodeInputView;

  @NonNull
  public final TextView authorizationCodeDialogCodeInputViewError;

  @NonNull
  public final CardViewButton authorizationCodeDialogConnectDeviceBtn;

  @NonNull
  public final TextView authorizationCodeDialogText;

  @NonNull
  public final TextView authorizationCodeDialogTitle;

  @NonNull
  public final View authorizationCodeDialogTopView;

  @NonNull
  public final ImageView authorizationCodeImg;

  /**
   * View model last passed to setViewModel; null until one is set, and getViewModel returns it as
   * is.
   */
  @Bindable
  public AuthorizationDialogViewModel mViewModel;

  /**
   * Stores each located view once. _localFieldCount tells ViewDataBinding how many observable
   * slots the subclass registers listeners in.
   */
  public AuthorizationCodeDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView authorizationCodeCloseBtn,
      View authorizationCodeDialogBottomView, RetailInputFieldView authorizationCodeDialogCodeInputView,
      TextView authorizationCodeDialogCodeInputViewError, CardViewButton authorizationCodeDialogConnectDeviceBtn,
      TextView authorizationCodeDialogText, TextView authorizationCodeDialogTitle,
      View authorizationCodeDialogTopView, ImageView authorizationCodeImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authorizationCodeCloseBtn = authorizationCodeCloseBtn;
    this.authorizationCodeDialogBottomView = authorizationCodeDialogBottomView;
    this.authorizationCodeDialogCodeInputView = authorizationCodeDialogCodeInputView;
    this.authorizationCodeDialogCodeInputViewError = authorizationCodeDialogCodeInputViewError;
    this.authorizationCodeDialogConnectDeviceBtn = authorizationCodeDialogConnectDeviceBtn;
    this.authorizationCodeDialogText = authorizationCodeDialogText;
    this.authorizationCodeDialogTitle = authorizationCodeDialogTitle;
    this.authorizationCodeDialogTopView = authorizationCodeDialogTopView;
    this.authorizationCodeImg = authorizationCodeImg;
  }

  /**
   * AuthorizationCodeDialogBindingImpl stores the model, marks it changed and schedules a rebind,
   * so the views update on the next binding pass rather than inside this call.
   */
  public abstract void setViewModel(@Nullable AuthorizationDialogViewModel viewModel);

  @Nullable
  public AuthorizationDialogViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AuthorizationCodeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, using the component DataBindingUtil holds by default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AuthorizationCodeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller adds the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static AuthorizationCodeDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AuthorizationCodeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the dialog layout, attaches it to root only when attachToRoot is
    // true, and returns the binding built for it.
    return ViewDataBinding.<AuthorizationCodeDialogBinding>inflateInternal(inflater, ru.gardetra.sbis.retail.authorization_code.R.layout.authorization_code_dialog, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AuthorizationCodeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the inflated tree detached.
    return ViewDataBinding.<AuthorizationCodeDialogBinding>inflateInternal(inflater, ru.gardetra.sbis.retail.authorization_code.R.layout.authorization_code_dialog, null, false, component);
  }

  @Deprecated
  public static AuthorizationCodeDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from this layout; the cast assumes the binding found for it
    // belongs to this layout.
    return (AuthorizationCodeDialogBinding)bind(component, view, ru.gardetra.sbis.retail.authorization_code.R.layout.authorization_code_dialog);
  }
}
