/*
 * Base binding of the close shift screen. It keeps typed references to the layout's views and the
 * CloseShiftViewModel variable, while each layout variant's subclass builds the view array and
 * implements the setter. The static inflate and bind methods all pass this layout's id to
 * ViewDataBinding, which hands creation to the app mapper. That mapper picks the subclass from the
 * root view's tag.
 */
package ru.gardetra.retail.cashboxes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.gardetra.retail.cashboxes.R;
import ru.gardetra.retail.cashboxes.ui.open_close_shift.close.viewModel.CloseShiftViewModel;
import ru.gardetra.retail.common.view.RetailToolbar;
import ru.gardetra.sbis.design.retail_views.card_button.CardViewButton;
import ru.gardetra.sbis.design.retail_views.input_view.RetailInputFieldView;
import ru.gardetra.sbis.design.retail_views.numberic_keyboard.NumericKeyboard;

/**
 * Binding for the cashboxes_close_shift_fragment layout: toolbar, amount field, number pad in a
 * scroll view and the close button, plus the CloseShiftViewModel of the screen.
 */
public abstract class CashboxesCloseShiftFragmentBinding extends ViewDataBinding {
  /**
   * The view fields are final and are filled once by the constructor from views the subclass has
   * already located.
   */
  @NonNull
  public final CardViewButton cashboxesCloseShiftButton;

  @NonNull
  public final RetailInputFieldView cashboxesInputField;

  @NonNull
  public final NumericKeyboard cashboxesKeyboard;

  @NonNull
  public final ScrollView cashboxesKeyboardScroll;

  /**
   * Only this view field may be null; every other view must exist in each variant.
   */
  @Nullable
  public final ConstraintLayout cashboxesRootConstraint;

  @NonNull
  public final RetailToolbar cashboxesToolbar;

  @Bindable
  protected CloseShiftViewModel mViewModel;

  /**
   * _localFieldCount is how many observable fields the subclass can watch; the close shift
   * subclass passes 0.
   */
  protected CashboxesCloseShiftFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardViewButton cashboxesCloseShiftButton,
      RetailInputFieldView cashboxesInputField, NumericKeyboard cashboxesKeyboard,
      ScrollView cashboxesKeyboardScroll, ConstraintLayout cashboxesRootConstraint,
      RetailToolbar cashboxesToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cashboxesCloseShiftButton = cashboxesCloseShiftButton;
    this.cashboxesInputField = cashboxesInputField;
    this.cashboxesKeyboard = cashboxesKeyboard;
    this.cashboxesKeyboardScroll = cashboxesKeyboardScroll;
    this.cashboxesRootConstraint = cashboxesRootConstraint;
    this.cashboxesToolbar = cashboxesToolbar;
  }

  public abstract void setViewModel(@Nullable CloseShiftViewModel viewModel);

  @Nullable
  public CloseShiftViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses whatever default component DataBindingUtil holds; the deprecated overloads take the
   * component explicitly.
   */
  @NonNull
  public static CashboxesCloseShiftFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CashboxesCloseShiftFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CashboxesCloseShiftFragmentBinding>inflateInternal(inflater, R.layout.cashboxes_close_shift_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view is not attached and the caller must add it.
   */
  @NonNull
  public static CashboxesCloseShiftFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CashboxesCloseShiftFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CashboxesCloseShiftFragmentBinding>inflateInternal(inflater, R.layout.cashboxes_close_shift_fragment, null, false, component);
  }

  /**
   * Binds an already inflated view, which must carry this layout's data binding tag or the mapper
   * throws.
   */
  public static CashboxesCloseShiftFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CashboxesCloseShiftFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CashboxesCloseShiftFragmentBinding)bind(component, view, R.layout.cashboxes_close_shift_fragment);
  }
}
