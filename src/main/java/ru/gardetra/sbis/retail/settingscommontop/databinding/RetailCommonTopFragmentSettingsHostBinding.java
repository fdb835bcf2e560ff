/*
 * Holds the two views of the settings host layout and the bound ToolbarViewModel. The static
 * inflate and bind methods all go through ViewDataBinding with this layout's id, and they use the
 * default binding component when none is passed. The concrete subclass supplies setViewModel and
 * does the actual work of pushing model values into the views.
 */
package ru.gardetra.sbis.retail.settingscommontop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.gardetra.retail.common.view.RetailToolbar;
import ru.gardetra.retail.toolbar.presentation.ToolbarViewModel;
import ru.gardetra.sbis.retail.settingscommontop.R;

/**
 * Binding for the retail_common_top_fragment_settings_host layout: the toolbar and the host container.
 */
public abstract class RetailCommonTopFragmentSettingsHostBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout settingsCommonTopHostContainerFrame;

  @NonNull
  public final RetailToolbar settingsCommonTopToolbar;

  @Bindable
  protected ToolbarViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the subclass passes
   * 1, for the view model's toolbar data.
   */
  protected RetailCommonTopFragmentSettingsHostBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout settingsCommonTopHostContainerFrame,
      RetailToolbar settingsCommonTopToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.settingsCommonTopHostContainerFrame = settingsCommonTopHostContainerFrame;
    this.settingsCommonTopToolbar = settingsCommonTopToolbar;
  }

  /**
   * Implementations store the model in mViewModel, which getViewModel returns, and request a
   * rebind.
   */
  public abstract void setViewModel(@Nullable ToolbarViewModel viewModel);

  @Nullable
  public ToolbarViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static RetailCommonTopFragmentSettingsHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies the layout params; the inflated view is added to root only when attachToRoot
    // is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RetailCommonTopFragmentSettingsHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RetailCommonTopFragmentSettingsHostBinding>inflateInternal(inflater, R.layout.retail_common_top_fragment_settings_host, root, attachToRoot, component);
  }

  @NonNull
  public static RetailCommonTopFragmentSettingsHostBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root view gets no parent layout
    // params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RetailCommonTopFragmentSettingsHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RetailCommonTopFragmentSettingsHostBinding>inflateInternal(inflater, R.layout.retail_common_top_fragment_settings_host, null, false, component);
  }

  public static RetailCommonTopFragmentSettingsHostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RetailCommonTopFragmentSettingsHostBinding bind(@NonNull View view,
      @Nullable Object component) {
    // For this layout the mapper throws when the view's tag is missing or does not match. The cast
    // holds because the mapper builds the Impl for this layout id.
    return (RetailCommonTopFragmentSettingsHostBinding)bind(component, view, R.layout.retail_common_top_fragment_settings_host);
  }
}
