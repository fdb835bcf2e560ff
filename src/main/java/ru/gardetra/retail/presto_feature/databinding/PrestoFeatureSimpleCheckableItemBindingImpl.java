/*
 * Concrete binding for the simple checkable item layout, which declares no variables or observed
 * fields, so its only state is one dirty bit and it performs no view updates. The constructor
 * collects the views into an array, takes the checkbox from slot 0, clears its tag, records the
 * binding on the root and calls invalidateAll. invalidateAll sets the bit and requests a rebind,
 * and executeBindings then only clears it.
 */
package ru.gardetra.retail.presto_feature.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.gardetra.sbis.design.checkbox.SbisCheckboxView;

public class PrestoFeatureSimpleCheckableItemBindingImpl extends PrestoFeatureSimpleCheckableItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  /**
   * Starts at -1, with every bit set, so hasPendingBindings reports true even before the
   * constructor's invalidateAll runs.
   */
  private long mDirtyFlags = -1L;

  public PrestoFeatureSimpleCheckableItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                                     @NonNull View root) {
    // 1 is the number of slots to fill; with no included layouts and no id table, only the root
    // view is collected.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private PrestoFeatureSimpleCheckableItemBindingImpl(DataBindingComponent bindingComponent,
                                                      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (SbisCheckboxView) bindings[0]
        );
    this.simpleCheckableItemCheckbox.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets just the one bit this binding uses, replacing the initial all-ones value.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
      boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
