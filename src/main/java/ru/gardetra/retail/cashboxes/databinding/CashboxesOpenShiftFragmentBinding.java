/*
 * Base binding of the open shift screen. It holds typed references to the layout's toolbar, amount
 * field, number pad and open button, and declares no bound variable. Every static inflate and bind
 * method passes this layout's id to ViewDataBinding, which asks the app mapper to build the
 * subclass that matches the root view's tag.
 */
package ru.gardetra.retail.cashboxes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.gardetra.retail.cashboxes.R;
import ru.gardetra.retail.common.view.RetailToolbar;
import ru.gardetra.sbis.design.retail_views.card_button.CardViewButton;
import ru.gardetra.sbis.design.retail_views.input_view.RetailInputFieldView;
import ru.gardetra.sbis.design.retail_views.numberic_keyboard.NumericKeyboard;

/**
 * Binding for the cashboxes_open_shift_fragment layout: toolbar, amount field, number pad and
 * the open button. The root constraint layout is nullable, as some layout variants lack it.
 */
public abstract class CashboxesOpenShiftFragmentBinding extends ViewDataBinding {
  /**
   * The view fields are final and are set once from views the subclass has located.
   */
  @NonNull
  public final RetailInputFieldView cashboxesInputField;

  @NonNull
  public final NumericKeyboard cashboxesKeyboard;

  @NonNull
  public final CardViewButton cashboxesOpenShiftButton;

  @Nullable
  public final ConstraintLayout cashboxesRootConstraint;

  @NonNull
  public final RetailToolbar cashboxesToolbar;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass may watch.
   */
  protected CashboxesOpenShiftFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RetailInputFieldView cashboxesInputField,
      NumericKeyboard cashboxesKeyboard, CardViewButton cashboxesOpenShiftButton,
      ConstraintLayout cashboxesRootConstraint, RetailToolbar cashboxesToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cashboxesInputField = cashboxesInputField;
    this.cashboxesKeyboard = cashboxesKeyboard;
    this.cashboxesOpenShiftButton = cashboxesOpenShiftButton;
    this.cashboxesRootConstraint = cashboxesRootConstraint;
    this.cashboxesToolbar = cashboxesToolbar;
  }

  /**
   * Uses the default component held by DataBindingUtil; the deprecated overload takes one
   * explicitly.
   */
  @NonNull
  public static CashboxesOpenShiftFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CashboxesOpenShiftFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CashboxesOpenShiftFragmentBinding>inflateInternal(inflater, R.layout.cashboxes_open_shift_fragment, root, attachToRoot, component);
  }

  /**
   * With no parent the inflated root stays detached, and the caller must attach it.
   */
  @NonNull
  public static CashboxesOpenShiftFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CashboxesOpenShiftFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CashboxesOpenShiftFragmentBinding>inflateInternal(inflater, R.layout.cashboxes_open_shift_fragment, null, false, component);
  }

  /**
   * Binds a view inflated elsewhere. Without the layout's data binding tag on its root, the mapper
   * throws instead of returning a binding.
   */
  public static CashboxesOpenShiftFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CashboxesOpenShiftFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The mapper is looked up by this layout id, so a tagged view from another layout passed here
    // ends in a tag error rather than a wrong binding.
    return (CashboxesOpenShiftFragmentBinding)bind(component, view, R.layout.cashboxes_open_shift_fragment);
  }
}
