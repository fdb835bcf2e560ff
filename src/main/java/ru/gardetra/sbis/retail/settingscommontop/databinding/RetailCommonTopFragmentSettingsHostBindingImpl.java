/*
 * Binds the settings host toolbar to a ToolbarViewModel and tracks pending work as bits of
 * mDirtyFlags. Bit 0x1 is set when the observed toolbarData LiveData emits, 0x2 when a new view
 * model is set, and 0x4 on a full invalidation. executeBindings takes and clears the flags under
 * the lock. It rewires the close button only on a model change or a full invalidation, and it
 * re-reads toolbarData whenever any bit is set.
 */
package ru.gardetra.sbis.retail.settingscommontop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.gardetra.retail.toolbar.presentation.ToolbarViewModel;
import ru.gardetra.sbis.retail.settingscommontop.BR;
import ru.gardetra.sbis.retail.settingscommontop.R;

/**
 * One variable, viewModel: the toolbar's close button calls its onNavigationClick(); its toolbarData
 * sets the toolbar's additional button.
 */
public class RetailCommonTopFragmentSettingsHostBindingImpl extends RetailCommonTopFragmentSettingsHostBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The values index the array built by mapBindings: 1 is the toolbar, 2 is the container
        // frame, and 0 is the root view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.settings_common_top_toolbar, 1);
        sViewsWithIds.put(R.id.settings_common_top_host_container_frame, 2);
    }

    public RetailCommonTopFragmentSettingsHostBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the length of that array, the root plus the two views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RetailCommonTopFragmentSettingsHostBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[2]
            , (ru.gardetra.retail.common.view.RetailToolbar) bindings[1]
            );
        ((android.view.View) bindings[0]).setTag(null);
        // setRootTag links the root view back to this binding object.
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings sets both the click listener and
        // the toolbar data.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x4 is enough, because both masks in executeBindings (0x6 and 0x7)
                // contain that bit.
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
        // viewModel is the only known variable; any other id makes the method return false.
        if (BR.viewModel == variableId) {
            setViewModel((ToolbarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ToolbarViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 causes both the listener rewrite and the toolbar data reload;
            // notifyPropertyChanged tells observers of this binding that viewModel changed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the toolbarData LiveData registered in executeBindings.
                return onChangeViewModelToolbarData((androidx.lifecycle.MutableLiveData<ru.gardetra.retail.common.toolbar.ToolbarData>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelToolbarData(androidx.lifecycle.MutableLiveData<ru.gardetra.retail.common.toolbar.ToolbarData> ViewModelToolbarData, int fieldId) {
        // Only a whole-value change (BR._all) sets bit 0x1 and returns true; other field ids
        // request no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final ToolbarViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<ru.gardetra.retail.common.toolbar.ToolbarData> viewModelToolbarData = null;
        ru.gardetra.retail.common.toolbar.ToolbarData viewModelToolbarDataGetValue = null;
        // Mask 0x7 covers all three bits. For example, flags 0x1 from a LiveData emission give 0x1
        // & 0x7 = 1, so the data is re-read, but 0x1 & 0x6 = 0, so the close button listener is
        // left as it was.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    viewModelToolbarData = viewModel.getToolbarData();
                }
                // Registering null when the model is null drops the observer on the previous
                // LiveData, so a replaced model no longer triggers rebinds.
                updateLiveDataRegistration(0, viewModelToolbarData);
                if (viewModelToolbarData != null) {
                    viewModelToolbarDataGetValue = viewModelToolbarData.getValue();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A null view model removes the listener; the lambda captures the local viewModel, not
            // the mutable field.
            this.settingsCommonTopToolbar.getCloseButton().setOnClickListener(viewModel == null ? null : v -> viewModel.onNavigationClick());
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.settingsCommonTopToolbar.setToolbarData(viewModelToolbarDataGetValue);
        }
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this value with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
