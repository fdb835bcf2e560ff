/*
 * Binds a measure unit row: a selection mark, the unit's title, its fraction and a click on the
 * whole row. setViewModel and invalidateAll mark bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears the bits under the lock. If either bit is set, it reads
 * the selection, both texts and the click action from the view model in one pass. Without a view
 * model the mark is hidden, both texts are cleared and the row has no click listener.
 */
package ru.gardetra.retail.sale_register.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.gardetra.retail.sale_register.BR;
import ru.gardetra.retail.sale_register.change_merchandise.presentation.view.MeasureUnitMenuItem;

/**
 * Shows the unit's title and fraction, marks the selected one and runs its action on a click. mDirtyFlags bit 0
 * tracks the view model, bit 1 a full rebind.
 */
public class SaleRegisterMeasureUnitMenuItemBindingImpl extends SaleRegisterMeasureUnitMenuItemBinding {

    // views
    @NonNull
    private final View mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;

    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    private long mDirtyFlags = 0xffffffffffffffffL;

    public SaleRegisterMeasureUnitMenuItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps four views, the root and three texts; the layout has no includes and no views kept
        // only for their ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private SaleRegisterMeasureUnitMenuItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Marks a full rebind so the row is filled on the first executeBindings.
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
            // A remaining dirty bit means the row still shows values older than the last view
            // model set.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        if (BR.viewModel == variableId) {
            setViewModel((MeasureUnitMenuItem) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable MeasureUnitMenuItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing happen in one lock, so a setViewModel made during binding is
            // kept for the next pass.
            mDirtyFlags = 0;
        }
        MeasureUnitMenuItem viewModel = mViewModel;
        boolean viewModelSelected = false;
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelFraction = null;

        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    viewModelSelected = viewModel.getSelected();
                    viewModelTitle = viewModel.getTitle();
                    viewModelFraction = viewModel.getFraction();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // INVISIBLE rather than GONE keeps the space the mark takes in the layout for
            // unselected rows.
            this.mboundView1.setVisibility(viewModelSelected ? View.VISIBLE : View.INVISIBLE);
            TextViewBindingAdapter.setText(this.mboundView2, viewModelTitle);
            TextViewBindingAdapter.setText(this.mboundView3, viewModelFraction);
            // The view model is captured in a local, so the listener invokes the action of the
            // view model bound in this pass, even if mViewModel changes before the next rebind.
            final MeasureUnitMenuItem clickViewModel = viewModel;
            this.mboundView0.setOnClickListener(clickViewModel == null ? null : v -> clickViewModel.getClickAction().invoke());
        }
    }
}
