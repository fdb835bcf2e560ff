/*
 * Holds typed references to every view of the production monitor fragment layout, plus the view
 * model that bound expressions read. Static factories either inflate that layout or attach to an
 * already inflated view. Each factory ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.production_monitor_fragment, so the object returned is a concrete subclass that
 * implements setViewModel. A caller first obtains a binding through inflate or bind and then calls
 * setViewModel. Until that call, mViewModel stays null and getViewModel returns null. Views reach
 * the constructor once and are kept in final fields.
 */
package ru.gardetra.sbis.retail.production_monitor.databinding;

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
import ru.gardetra.sbis.retail.production_monitor.R;
import ru.gardetra.sbis.retail.production_monitor.view.ProductionMonitorVM;

/**
 * Abstract because setViewModel has no body here, so instances come only from the inflate and bind
 * factories, never from direct construction.
 */
public abstract class ProductionMonitorFragmentBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned exactly once in the constructor; the NonNull marks
   * promise that the layout always contains that view, so callers use them without null checks.
   */
  @NonNull
  public final CardViewButton productionMonitorAuthBtn;

  @NonNull
  public final TextView productionMonitorAuthBtnIcon;

  @NonNull
  public final RetailInputFieldView productionMonitorCommentEdit;

  @NonNull
  public final TextView productionMonitorCommentTitle;

  /**
   * Each RetailSpinnerWithArrowView menu sits beside a TextView title field of the same prefix,
   * giving five menu and title pairs: dashes photo, group option, notification, screen mode and
   * sort.
   */
  @NonNull
  public final RetailSpinnerWithArrowView productionMonitorDashesMenu;

  @NonNull
  public final TextView productionMonitorDashesPhotoMenuTitle;

  @NonNull
  public final TextView productionMonitorDishStatus;

  @NonNull
  public final TextView productionMonitorDishStatusPreffix;

  @NonNull
  public final RetailSpinnerWithArrowView productionMonitorGroupOptionMenu;

  @NonNull
  public final TextView productionMonitorGroupOptionTitle;

  /**
   * SimpleDraweeView is the Fresco image view, so images are loaded into it through Fresco
   * controllers rather than set as plain bitmaps.
   */
  @NonNull
  public final SimpleDraweeView productionMonitorImage;

  @NonNull
  public final RetailSpinnerWithArrowView productionMonitorNotificationMenu;

  @NonNull
  public final TextView productionMonitorNotificationTitle;

  @NonNull
  public final TextView productionMonitorOrderMode;

  @NonNull
  public final TextView productionMonitorOrderModePreffix;

  @NonNull
  public final CardViewButton productionMonitorSalesPointBtn;

  @NonNull
  public final RecyclerView productionMonitorSalesPointList;

  @NonNull
  public final TextView productionMonitorSalesPointRemoveBtn;

  @NonNull
  public final TextView productionMonitorSalesPointTitle;

  @NonNull
  public final RetailSpinnerWithArrowView productionMonitorScreenModeMenu;

  @NonNull
  public final TextView productionMonitorScreenModeTitle;

  @NonNull
  public final RetailSpinnerWithArrowView productionMonitorSortMenu;

  @NonNull
  public final TextView productionMonitorSortTitle;

  @NonNull
  public final RetailToolbar productionMonitorToolbar;

  /**
   * Public and annotated Bindable so binding expressions observe it; it is only filled in by the
   * subclass through setViewModel and is null before that.
   */
  @Bindable
  public ProductionMonitorVM mViewModel;

  /**
   * Arguments arrive in the fixed order of the field list below; swapping two views of the same
   * type would compile but wire the wrong view into a field.
   */
  public ProductionMonitorFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardViewButton productionMonitorAuthBtn,
      TextView productionMonitorAuthBtnIcon, RetailInputFieldView productionMonitorCommentEdit,
      TextView productionMonitorCommentTitle,
      RetailSpinnerWithArrowView productionMonitorDashesMenu,
      TextView productionMonitorDashesPhotoMenuTitle, TextView productionMonitorDishStatus,
      TextView productionMonitorDishStatusPreffix,
      RetailSpinnerWithArrowView productionMonitorGroupOptionMenu,
      TextView productionMonitorGroupOptionTitle, SimpleDraweeView productionMonitorImage,
      RetailSpinnerWithArrowView productionMonitorNotificationMenu,
      TextView productionMonitorNotificationTitle, TextView productionMonitorOrderMode,
      TextView productionMonitorOrderModePreffix, CardViewButton productionMonitorSalesPointBtn,
      RecyclerView productionMonitorSalesPointList,
      TextView productionMonitorSalesPointRemoveBtn, TextView productionMonitorSalesPointTitle,
      RetailSpinnerWithArrowView productionMonitorScreenModeMenu,
      TextView productionMonitorScreenModeTitle,
      RetailSpinnerWithArrowView productionMonitorSortMenu, TextView productionMonitorSortTitle,
      RetailToolbar productionMonitorToolbar) {
    // Must run first, as Java requires; _localFieldCount tells the base class how many observable
    // expressions it tracks for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.productionMonitorAuthBtn = productionMonitorAuthBtn;
    this.productionMonitorAuthBtnIcon = productionMonitorAuthBtnIcon;
    this.productionMonitorCommentEdit = productionMonitorCommentEdit;
    this.productionMonitorCommentTitle = productionMonitorCommentTitle;
    this.productionMonitorDashesMenu = productionMonitorDashesMenu;
    this.productionMonitorDashesPhotoMenuTitle = productionMonitorDashesPhotoMenuTitle;
    this.productionMonitorDishStatus = productionMonitorDishStatus;
    this.productionMonitorDishStatusPreffix = productionMonitorDishStatusPreffix;
    this.productionMonitorGroupOptionMenu = productionMonitorGroupOptionMenu;
    this.productionMonitorGroupOptionTitle = productionMonitorGroupOptionTitle;
    this.productionMonitorImage = productionMonitorImage;
    this.productionMonitorNotificationMenu = productionMonitorNotificationMenu;
    this.productionMonitorNotificationTitle = productionMonitorNotificationTitle;
    this.productionMonitorOrderMode = productionMonitorOrderMode;
    this.productionMonitorOrderModePreffix = productionMonitorOrderModePreffix;
    this.productionMonitorSalesPointBtn = productionMonitorSalesPointBtn;
    this.productionMonitorSalesPointList = productionMonitorSalesPointList;
    this.productionMonitorSalesPointRemoveBtn = productionMonitorSalesPointRemoveBtn;
    this.productionMonitorSalesPointTitle = productionMonitorSalesPointTitle;
    this.productionMonitorScreenModeMenu = productionMonitorScreenModeMenu;
    this.productionMonitorScreenModeTitle = productionMonitorScreenModeTitle;
    this.productionMonitorSortMenu = productionMonitorSortMenu;
    this.productionMonitorSortTitle = productionMonitorSortTitle;
    this.productionMonitorToolbar = productionMonitorToolbar;
  }

  /**
   * The subclass supplies the body; null is accepted per the annotation, which detaches the screen
   * from any view model.
   */
  public abstract void setViewModel(@Nullable ProductionMonitorVM viewModel);

  @Nullable
  public ProductionMonitorVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ProductionMonitorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * Use the non-deprecated version of this method.
   */
  @Deprecated
  @NonNull
  public static ProductionMonitorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given, its layout params are applied to the inflated root view; with
    // attachToRoot true the view is also added to root.
    return ViewDataBinding.<ProductionMonitorFragmentBinding>inflateInternal(inflater, R.layout.production_monitor_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ProductionMonitorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root view has no layout params from a container
    // until the caller adds it somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * Use the non-deprecated version of this method.
   */
  @Deprecated
  @NonNull
  public static ProductionMonitorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attach mean the caller owns adding binding.getRoot() to a view
    // hierarchy.
    return ViewDataBinding.<ProductionMonitorFragmentBinding>inflateInternal(inflater, R.layout.production_monitor_fragment, null, false, component);
  }

  /**
   * For a view already inflated from production_monitor_fragment, such as one a fragment inflated
   * without this class.
   */
  public static ProductionMonitorFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * Use the non-deprecated version of this method.
   */
  @Deprecated
  public static ProductionMonitorFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a plain ViewDataBinding; the cast holds only when view is the root of
    // this layout.
    return (ProductionMonitorFragmentBinding)bind(component, view, R.layout.production_monitor_fragment);
  }
}
