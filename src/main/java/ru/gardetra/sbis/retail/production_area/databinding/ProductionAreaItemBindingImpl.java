/*
 * Keeps one CheckBox, the layout root, in step with a ProductionAreaItemVM. Its text shows the
 * production area name, and its checked state both follows and writes back to the model's
 * isSelected ObservableBoolean. setViewModel and changes of the observed ObservableBoolean set
 * bits in mDirtyFlags. executeBindings then reads and clears those bits under the object lock and
 * updates only the view properties those bits cover. The inverse listener installed on the first
 * pass carries user clicks into the model.
 */
package ru.gardetra.sbis.retail.production_area.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import ru.gardetra.sbis.retail.production_area.BR;
import ru.gardetra.sbis.retail.production_area.model.ProductionAreaItemVM;

public class ProductionAreaItemBindingImpl extends ProductionAreaItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.CheckBox mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView0androidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the checkbox state back to viewModel.isSelected
            boolean checked = mboundView0.isChecked();
            // Reads mViewModel at click time, so the listener installed once still targets a model
            // set later. A null model or a null isSelected drops the change.
            ProductionAreaItemVM viewModel = mViewModel;
            if (viewModel != null) {
                ObservableBoolean viewModelIsSelected = viewModel.isSelected();
                if (viewModelIsSelected != null) {
                    viewModelIsSelected.set(checked);
                }
            }
        }
    };

    public ProductionAreaItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects one view, the root, with no includes and no id-mapped views.
        // bindings[0] is that CheckBox.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ProductionAreaItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.CheckBox) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x4, the first-pass bit. executeBindings tests 0x7 and 0x6 for any
                // set bit, so this one bit still refreshes the checked state, the text and the
                // listeners.
                mDirtyFlags = 0x4L;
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
        // Only the viewModel id is handled. Any other id returns false and changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((ProductionAreaItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ru.gardetra.sbis.retail.production_area.model.ProductionAreaItemVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks a new model, which refreshes both the text and the checked state.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the isSelected ObservableBoolean registered by
                // updateRegistration(0, ...) in executeBindings.
                return onChangeViewModelIsSelected((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsSelected(androidx.databinding.ObservableBoolean ViewModelIsSelected, int fieldId) {
        // Only a whole-object notification (BR._all) sets bit 0x1. Returning true reports that the
        // change needs a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock means bits set during this pass stay for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelProductionAreaName = null;
        boolean viewModelIsSelectedGet = false;
        ru.gardetra.sbis.retail.production_area.model.ProductionAreaItemVM viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelIsSelected = null;
        ru.gardetra.sbis.declaration.production_area.ProductionArea viewModelProductionArea = null;

        // Example: after setViewModel alone the flags are 0x2. Both 0x2 & 0x7 and 0x2 & 0x6 are
        // non-zero, so the checked state and the text update. 0x2 & 0x4 is zero, so the listeners
        // are not reinstalled.
        if ((dirtyFlags & 0x7L) != 0) {


                // A change of isSelected alone (0x1) skips reading the name, since only 0x2 or 0x4
                // can change it.
                if ((dirtyFlags & 0x6L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.productionArea
                            viewModelProductionArea = viewModel.getProductionArea();
                        }
                        if (viewModelProductionArea != null) {
                            // read viewModel.productionArea.name
                            viewModelProductionAreaName = viewModelProductionArea.getName();
                        }
                }
                if (viewModel != null) {
                    // read viewModel.isSelected
                    viewModelIsSelected = viewModel.isSelected();
                }
                // Moves observation for local field 0 to the current isSelected object, so its
                // later changes reach onFieldChange.
                updateRegistration(0, viewModelIsSelected);


                if (viewModelIsSelected != null) {
                    // read viewModel.isSelected.get()
                    viewModelIsSelectedGet = viewModelIsSelected.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView0, viewModelIsSelectedGet);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, viewModelProductionAreaName);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only on the first pass. No plain change listener is set, only the inverse one
            // that writes into the model.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView0, (android.widget.CompoundButton.OnCheckedChangeListener)null, mboundView0androidCheckedAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isSelected
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
