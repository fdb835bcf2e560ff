/*
 * Binds a fixed discount row to one TextView: its text is the formatted percent, and a click runs
 * the item's action. The view model is stored but never registered for change notifications. The
 * row therefore refreshes only when setViewModel or invalidateAll is called. Either dirty bit
 * leads to the same full update in executeBindings.
 */
package ru.gardetra.retail.sale_register.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.gardetra.retail.sale_register.BR;
import ru.gardetra.retail.sale_register.R;
import ru.gardetra.retail.sale_register.change_merchandise.presentation.view.DiscountMenu;

/**
 * Shows "percent %" and runs the item's action on a click. mDirtyFlags bit 0 tracks the view model, bit 1 a full
 * rebind.
 */
public class SaleRegisterItemRegularDiscountsPopupMenuBindingImpl extends SaleRegisterItemRegularDiscountsPopupMenuBinding {

    // views
    @NonNull
    private final TextView mboundView0;

    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    private long mDirtyFlags = 0xffffffffffffffffL;

    public SaleRegisterItemRegularDiscountsPopupMenuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One bound view: the root TextView at index 0, which also becomes mboundView0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private SaleRegisterItemRegularDiscountsPopupMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local field slots, in line with the absence of any updateRegistration call.
        super(bindingComponent, root, 0);
        this.mboundView0 = (TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        if (BR.viewModel == variableId) {
            setViewModel((DiscountMenu.DiscountRegularMenuItemVm) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable DiscountMenu.DiscountRegularMenuItemVm ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because nothing is registered, so property changes on the item never mark
        // this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DiscountMenu.DiscountRegularMenuItemVm viewModel = mViewModel;
        java.lang.String viewModelPercentText = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // The percent is a format argument to
                // R.string.sale_register_discounts_popup_menu_percent, read from the root view's
                // resources on each pass; with a null view model the text becomes null.
                if (viewModel != null) {
                    // read viewModel.percent
                    viewModelPercentText = getRoot().getResources().getString(R.string.sale_register_discounts_popup_menu_percent, viewModel.getPercent());
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1
            TextViewBindingAdapter.setText(this.mboundView0, viewModelPercentText);
            final DiscountMenu.DiscountRegularMenuItemVm clickViewModel = viewModel;
            // A null view model removes the click listener; otherwise the lambda captures this
            // pass's view model and fetches its action only when clicked.
            this.mboundView0.setOnClickListener(clickViewModel == null ? null : v -> clickViewModel.getActionOnClick().invoke());
        }
    }
}
