/*
 * The abstract binding for logging_fragment_settings: it holds the six view references passed in
 * by the subclass, plus the view model. The static inflate and bind methods all end in
 * ViewDataBinding's inflateInternal or bind with this layout id, and the module's mapper chooses
 * the concrete class for that layout. Overloads without a component use DataBindingUtil's default
 * one. The subclass must implement setViewModel, while getViewModel only reads mViewModel, so the
 * value read is whatever setViewModel last stored.
 */
package ru.gardetra.sbis.retail.logging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import logging.settings.presentation.LoggingSettingsViewModel;
import ru.gardetra.retail.common.view.OpaqueThumbAppCompatSeekBar;
import ru.gardetra.sbis.retail.logging.R;

/**
 * Binding for the logging_fragment_settings layout: the close button, the four option menus and
 * the Wi-Fi only switch, plus the LoggingSettingsViewModel of the screen.
 */
public abstract class LoggingFragmentSettingsBinding extends ViewDataBinding {
  @NonNull
  public final TextView loggingClose;

  @NonNull
  public final TextView loggingDelayMenu;

  @NonNull
  public final TextView loggingLevelMenu;

  @NonNull
  public final TextView loggingModeMenu;

  @NonNull
  public final TextView loggingStorageInervalMenu;

  @NonNull
  public final OpaqueThumbAppCompatSeekBar loggingWifiOnlySwitch;

  @Bindable
  protected LoggingSettingsViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass watches; the implementation
   * passes 6.
   */
  protected LoggingFragmentSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView loggingClose, TextView loggingDelayMenu,
      TextView loggingLevelMenu, TextView loggingModeMenu, TextView loggingStorageInervalMenu,
      OpaqueThumbAppCompatSeekBar loggingWifiOnlySwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loggingClose = loggingClose;
    this.loggingDelayMenu = loggingDelayMenu;
    this.loggingLevelMenu = loggingLevelMenu;
    this.loggingModeMenu = loggingModeMenu;
    this.loggingStorageInervalMenu = loggingStorageInervalMenu;
    this.loggingWifiOnlySwitch = loggingWifiOnlySwitch;
  }

  /**
   * Implementations store the model and schedule a rebind; null is allowed and detaches the views'
   * listeners on the next pass.
   */
  public abstract void setViewModel(@Nullable LoggingSettingsViewModel viewModel);

  @Nullable
  public LoggingSettingsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Follows LayoutInflater rules: root supplies layout params, and with attachToRoot set to true
   * the inflated view is added to root.
   */
  @NonNull
  public static LoggingFragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoggingFragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding class the mapper builds for the inflated view.
    return ViewDataBinding.<LoggingFragmentSettingsBinding>inflateInternal(inflater, R.layout.logging_fragment_settings, root, attachToRoot, component);
  }

  @NonNull
  public static LoggingFragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoggingFragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached, so the caller must add the root view itself.
    return ViewDataBinding.<LoggingFragmentSettingsBinding>inflateInternal(inflater, R.layout.logging_fragment_settings, null, false, component);
  }

  public static LoggingFragmentSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoggingFragmentSettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be a root of this layout that still carries its layout tag; the mapper checks
    // that tag before building the binding.
    return (LoggingFragmentSettingsBinding)bind(component, view, R.layout.logging_fragment_settings);
  }
}
