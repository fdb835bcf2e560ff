/*
 * Fills a card suggestion row from SearchDiscountCardVm: the number view gets the emphasized card
 * number and the owner view the client name. Nothing is observed, so the row changes only when
 * setViewModel or invalidateAll marks mDirtyFlags. executeBindings copies and clears those flags
 * under the lock. For either bit it rereads both values and writes both views.
 */
package ru.gardetra.retail.sale_register.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.gardetra.retail.sale_register.BR;
import ru.gardetra.retail.sale_register.discount_document.presentation.viewmodel.SearchDiscountCardVm;

/**
 * Shows a card suggestion. mDirtyFlags bit 0 tracks the view model, bit 1 a full rebind.
 */
public class SaleRegisterItemSearchDiscountCardBindingImpl extends SaleRegisterItemSearchDiscountCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    private long mDirtyFlags = 0xffffffffffffffffL;

    public SaleRegisterItemSearchDiscountCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three bound views: index 0 is the root LinearLayout, index 1 the number TextView and
        // index 2 the owner TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SaleRegisterItemSearchDiscountCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local field slots, so onFieldChange has no case to handle.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.saleRegisterDiscountCardNumber.setTag(null);
        this.saleRegisterDiscountCardOwner.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with bit 1, so the first pass writes both views even
        // before a view model is set, leaving them with null text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((SearchDiscountCardVm) variable);
        }
        else {
            variableSet = false;
        }
            // True only for BR.viewModel; false tells the caller this layout has no such variable.
            return variableSet;
    }

    /**
     * Marks bit 0 and schedules a pass rather than updating at once; the views change only when
     * that pass or executePendingBindings runs.
     */
    public void setViewModel(@Nullable SearchDiscountCardVm ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing inside the lock means a setViewModel arriving mid-pass sets a new bit and
            // gets its own pass.
            mDirtyFlags = 0;
        }
        SearchDiscountCardVm viewModel = mViewModel;
        java.lang.CharSequence viewModelEmphasizedCardNumber = null;
        java.lang.String viewModelClientName = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null view model leaves both values null, so both views are cleared.
                if (viewModel != null) {
                    // read viewModel.emphasizedCardNumber
                    viewModelEmphasizedCardNumber = viewModel.getEmphasizedCardNumber();
                    // read viewModel.clientName
                    viewModelClientName = viewModel.getClientName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1
            TextViewBindingAdapter.setText(this.saleRegisterDiscountCardNumber, viewModelEmphasizedCardNumber);
            // The number is passed as a CharSequence, so any spans from getEmphasizedCardNumber
            // reach the view; the name is a plain String.
            TextViewBindingAdapter.setText(this.saleRegisterDiscountCardOwner, viewModelClientName);
        }
    }
}
