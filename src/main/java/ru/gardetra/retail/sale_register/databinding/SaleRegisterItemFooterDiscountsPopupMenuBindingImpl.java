/*
 * Binds a footer discount row: the custom percent text flows both ways between the EditText and
 * the view model, and an apply button is shown or hidden and wired to the view model's action.
 * Here the view model object itself is registered as observable. onFieldChange maps its property
 * ids to separate dirty bits, so a customPercent change rewrites only the text and an
 * applyButtonVisible change only the visibility. executeBindings applies a separate mask to the
 * copied flags for each view.
 */
package ru.gardetra.retail.sale_register.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.gardetra.retail.sale_register.BR;
import ru.gardetra.retail.sale_register.change_merchandise.presentation.view.DiscountMenu;

/**
 * Two-way binds the custom percent, shows the apply button for a positive percent. mDirtyFlags bit 0 tracks the
 * view model, bit 1 customPercent, bit 2 applyButtonVisible, bit 3 a full rebind.
 */
public class SaleRegisterItemFooterDiscountsPopupMenuBindingImpl extends SaleRegisterItemFooterDiscountsPopupMenuBinding {

    // views
    @NonNull
    private final Button mboundView2;

    /**
     * Sends each edit to setCustomPercent; if that notifies BR.customPercent, the following pass
     * writes the same text back, which TextViewBindingAdapter.setText skips as unchanged.
     */
    private final InverseBindingListener customPercentAttrChanged = () -> {
        // Inverse Binding Event Handler: text -> viewModel.customPercent
        DiscountMenu.DiscountFooterMenuItemVm viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.setCustomPercent(TextViewBindingAdapter.getTextString(saleRegisterDiscountsPopupMenuCustomPercent));
        }
    };

    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.customPercent
        flag 2 (0x4L): viewModel.applyButtonVisible
        flag 3 (0x8L): null
    flag mapping end*/
    private long mDirtyFlags = 0xffffffffffffffffL;

    public SaleRegisterItemFooterDiscountsPopupMenuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three bound views: index 0 is the root, index 1 the percent EditText, index 2 the apply
        // Button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private SaleRegisterItemFooterDiscountsPopupMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (EditText) bindings[1]);
        ((View) bindings[0]).setTag(null);
        this.saleRegisterDiscountsPopupMenuCustomPercent.setTag(null);
        this.mboundView2 = (Button) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
            setViewModel((DiscountMenu.DiscountFooterMenuItemVm) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable DiscountMenu.DiscountFooterMenuItemVm ViewModel) {
        // Registering slot 0 with the new object also unregisters the previous one, so a replaced
        // item no longer triggers rebinds here.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        synchronized(this) {
            // BR._all marks bit 0, which every mask in executeBindings includes, so a whole-object
            // change refreshes the text, the visibility and the click listener.
            if (fieldId == BR._all) {
                mDirtyFlags |= 0x1L;
            } else if (fieldId == BR.customPercent) {
                mDirtyFlags |= 0x2L;
            } else if (fieldId == BR.applyButtonVisible) {
                mDirtyFlags |= 0x4L;
            } else {
                // An unrecognised property id leaves the flags untouched and reports no change.
                return false;
            }
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DiscountMenu.DiscountFooterMenuItemVm viewModel = mViewModel;
        java.lang.String viewModelCustomPercent = null;
        // With a null view model these defaults stand: null text and a GONE button.
        boolean viewModelApplyButtonVisible = false;

        if ((dirtyFlags & 0xfL) != 0) {
                if (viewModel != null) {
                    // read viewModel.customPercent
                    viewModelCustomPercent = viewModel.getCustomPercent();
                    // read viewModel.applyButtonVisible
                    viewModelApplyButtonVisible = viewModel.isApplyButtonVisible();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xbL) != 0) {
            // api target 1
            TextViewBindingAdapter.setText(this.saleRegisterDiscountsPopupMenuCustomPercent, viewModelCustomPercent);
        }
        // 0xd covers bits 0, 2 and 3; e.g. flags 0x4 from applyButtonVisible give 0x4 & 0xd = 0x4,
        // which updates visibility, while 0x4 & 0xb = 0 leaves the typed text alone.
        if ((dirtyFlags & 0xdL) != 0) {
            this.mboundView2.setVisibility(viewModelApplyButtonVisible ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            final DiscountMenu.DiscountFooterMenuItemVm clickViewModel = viewModel;
            // Rebuilt only for bits 0 or 3; the lambda captures this pass's view model and looks
            // up its action at click time, and a null view model removes the listener.
            this.mboundView2.setOnClickListener(clickViewModel == null ? null : v -> clickViewModel.getActionOnApplyButtonClick().invoke());
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Only the full rebind bit attaches the watcher, so it is added once for each
            // invalidateAll.
            TextViewBindingAdapter.setTextWatcher(this.saleRegisterDiscountsPopupMenuCustomPercent, null, null, null, customPercentAttrChanged);
        }
    }
}
