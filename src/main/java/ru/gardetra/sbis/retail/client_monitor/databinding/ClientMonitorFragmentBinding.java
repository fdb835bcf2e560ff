/*
 * Holds typed references to the views of the client_monitor_fragment layout plus the bound
 * ClientMonitorVM, and creates instances either by inflating that layout or by attaching to a view
 * already inflated from it. Every inflate and bind overload that takes no component forwards to
 * its component-taking twin with DataBindingUtil's default component, and those twins hand the
 * fixed layout id to ViewDataBinding. The view fields are final and set once in the constructor,
 * while setting the view model is left to a concrete subclass.
 */
package ru.gardetra.sbis.retail.client_monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

import ru.gardetra.retail.common.view.RetailToolbar;
import ru.gardetra.retail.common.view.retail_spinner_view.view.RetailSpinnerWithArrowView;
import ru.gardetra.sbis.design.retail_views.card_button.CardViewButton;
import ru.gardetra.sbis.design.retail_views.input_view.RetailInputFieldView;
import ru.gardetra.sbis.retail.client_monitor.R;
import ru.gardetra.sbis.retail.client_monitor.view.ClientMonitorVM;

public abstract class ClientMonitorFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CardViewButton clientMonitorAuthBtn;

  @NonNull
  public final TextView clientMonitorAuthBtnIcon;

  @NonNull
  public final RetailInputFieldView clientMonitorCommentEdit;

  @NonNull
  public final TextView clientMonitorCommentTitle;

  @NonNull
  public final SimpleDraweeView clientMonitorImage;

  @NonNull
  public final CardViewButton clientMonitorSalesPointBtn;

  @NonNull
  public final RecyclerView clientMonitorSalesPointList;

  @NonNull
  public final TextView clientMonitorSalesPointTitle;

  @NonNull
  public final RetailSpinnerWithArrowView clientMonitorScreenModeMenu;

  @NonNull
  public final TextView clientMonitorScreenModeTitle;

  @NonNull
  public final RetailSpinnerWithArrowView clientMonitorScreenOrientationMenu;

  @NonNull
  public final TextView clientMonitorScreenOrientationTitle;

  @NonNull
  public final RetailToolbar clientMonitorToolbar;

  /**
   * getViewModel reads this field as it stands, so it is null until something assigns it.
   */
  @Bindable
  public ClientMonitorVM mViewModel;

  public ClientMonitorFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardViewButton clientMonitorAuthBtn, TextView clientMonitorAuthBtnIcon,
      RetailInputFieldView clientMonitorCommentEdit, TextView clientMonitorCommentTitle,
      SimpleDraweeView clientMonitorImage, CardViewButton clientMonitorSalesPointBtn,
      RecyclerView clientMonitorSalesPointList, TextView clientMonitorSalesPointTitle,
      RetailSpinnerWithArrowView clientMonitorScreenModeMenu, TextView clientMonitorScreenModeTitle,
      RetailSpinnerWithArrowView clientMonitorScreenOrientationMenu,
      TextView clientMonitorScreenOrientationTitle, RetailToolbar clientMonitorToolbar) {
    // Java requires the superclass call first, so ViewDataBinding receives the component, root
    // view and local field count before any view reference below is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.clientMonitorAuthBtn = clientMonitorAuthBtn;
    this.clientMonitorAuthBtnIcon = clientMonitorAuthBtnIcon;
    this.clientMonitorCommentEdit = clientMonitorCommentEdit;
    this.clientMonitorCommentTitle = clientMonitorCommentTitle;
    this.clientMonitorImage = clientMonitorImage;
    this.clientMonitorSalesPointBtn = clientMonitorSalesPointBtn;
    this.clientMonitorSalesPointList = clientMonitorSalesPointList;
    this.clientMonitorSalesPointTitle = clientMonitorSalesPointTitle;
    this.clientMonitorScreenModeMenu = clientMonitorScreenModeMenu;
    this.clientMonitorScreenModeTitle = clientMonitorScreenModeTitle;
    this.clientMonitorScreenOrientationMenu = clientMonitorScreenOrientationMenu;
    this.clientMonitorScreenOrientationTitle = clientMonitorScreenOrientationTitle;
    this.clientMonitorToolbar = clientMonitorToolbar;
  }

  /**
   * Abstract so the concrete subclass decides how a new view model reaches the views; null is
   * accepted.
   */
  public abstract void setViewModel(@Nullable ClientMonitorVM viewModel);

  @Nullable
  public ClientMonitorVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ClientMonitorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Example: inflate(inflater, parent, false) becomes inflate(inflater, parent, false,
    // defaultComponent), which then inflates R.layout.client_monitor_fragment.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ClientMonitorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the two-argument overload below, which inflates with a null parent and
    // attachToRoot false, so the inflated root is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ClientMonitorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so every inflate path builds the same view tree; with
    // attachToRoot true the result is also added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.client_monitor_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ClientMonitorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, LayoutInflater cannot resolve the root's layout parameters against a
    // container.
    return ViewDataBinding.<ClientMonitorFragmentBinding>inflateInternal(inflater, R.layout.client_monitor_fragment, null, false, component);
  }

  public static ClientMonitorFragmentBinding bind(@NonNull View view) {
    // Same as bind(view, component) with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ClientMonitorFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // This resolves to ViewDataBinding's static bind(component, view, layoutId), told apart from
    // this class's bind(view, component) by argument order, and the cast narrows its general
    // result to this binding type.
    return (ClientMonitorFragmentBinding)bind(component, view, R.layout.client_monitor_fragment);
  }
}
