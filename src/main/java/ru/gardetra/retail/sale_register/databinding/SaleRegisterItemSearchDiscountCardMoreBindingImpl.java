/*
 * Fills the footer row's single TextView from MoreDiscountCardsVm.getText. setViewModel and
 * invalidateAll only mark bits in mDirtyFlags and ask for a rebind. executeBindings later takes
 * and clears those bits under the lock and writes the text when either bit is set. There are no
 * observable fields, so the text changes only when a view model is set again or everything is
 * invalidated.
 */
package ru.gardetra.retail.sale_register.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.gardetra.retail.sale_register.BR;
import ru.gardetra.retail.sale_register.discount_document.presentation.viewmodel.MoreDiscountCardsVm;

/**
 * Shows the footer text of the card suggestions. mDirtyFlags bit 0 tracks the view model, bit 1 a
 * full rebind.
 */
public class SaleRegisterItemSearchDiscountCardMoreBindingImpl extends SaleRegisterItemSearchDiscountCardMoreBinding {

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
    private final TextView mboundView0;

    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    private long mDirtyFlags = 0xffffffffffffffffL;

    public SaleRegisterItemSearchDiscountCardMoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the layout's single view (count 1), with no includes and no views kept only for
        // their ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private SaleRegisterItemSearchDiscountCardMoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with a full rebind pending, so the first executeBindings writes the text even
        // before a view model is set; with a null view model the text is set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the pending bits rather than adding to them, since bit 1 alone already
                // makes executeBindings rebind everything.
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
            setViewModel((MoreDiscountCardsVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable MoreDiscountCardsVm ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0 is set under the lock so that a rebind reading mDirtyFlags at the same moment
            // cannot lose it.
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
            // Reading and clearing happen in one lock, so a view model set while binding runs
            // marks a new pass instead of being lost.
            mDirtyFlags = 0;
        }
        MoreDiscountCardsVm viewModel = mViewModel;
        java.lang.String viewModelText = null;

        // Mask 0x3 covers both the view model bit and the full-rebind bit. For example, after
        // setViewModel dirtyFlags is 0x1, so the text is read and written.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.text
                    viewModelText = viewModel.getText();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1
            TextViewBindingAdapter.setText(this.mboundView0, viewModelText);
        }
    }
}
