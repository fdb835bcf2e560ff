/*
 * Concrete binding for the tree item layout, which declares no variables or observed fields. The
 * static table maps four view ids to slots 1 to 4 of the array that mapBindings fills, slot 0
 * holds the root, and the constructor casts each slot to its view type. After that the only state
 * is one dirty bit: invalidateAll sets it and requests a rebind, and executeBindings just clears
 * it.
 */
package ru.gardetra.retail.presto_feature.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.gardetra.retail.presto_feature.R;
import ru.gardetra.sbis.design.checkbox.SbisCheckboxView;

public class PrestoFeatureTreeItemBindingImpl extends PrestoFeatureTreeItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // These slots must match the casts in the private constructor; for example,
    // sales_points_catalog_item_company_name goes to slot 4, which is passed as the company name
    // TextView, and the folder icon goes to slot 3.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.sales_points_catalog_content_root, 1);
    sViewsWithIds.put(R.id.sales_points_catalog_item_check_box, 2);
    sViewsWithIds.put(R.id.sales_points_catalog_item_folder_icon, 3);
    sViewsWithIds.put(R.id.sales_points_catalog_item_company_name, 4);
  }

  private long mDirtyFlags = -1L;

  public PrestoFeatureTreeItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                          @NonNull View root) {
    // 5 slots: the root plus the four ids in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private PrestoFeatureTreeItemBindingImpl(DataBindingComponent bindingComponent, View root,
                                           Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[1]
        , (SbisCheckboxView) bindings[2]
        , (TextView) bindings[4]
        , (TextView) bindings[3]
        , (LinearLayout) bindings[0]
        );
    // The root's tag is cleared after mapping, and setRootTag then records this binding on the
    // root view.
    this.salesPointsCatalogItemRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
