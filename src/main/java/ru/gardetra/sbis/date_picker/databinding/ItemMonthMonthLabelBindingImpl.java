/*
 * Pushes a MonthLabelVM into the month TextView: the label as text, onMonthClick as the click
 * action and the observable font style as the style. Setting the model, invalidating, and a change
 * of the observed ObservableInt each set a bit in mDirtyFlags under the object lock and then ask
 * for a rebind. executeBindings takes and clears those bits and recomputes only the values the set
 * bits call for. Bits 0x2 and 0x4 cover everything, while bit 0x1 alone refreshes just the font
 * style.
 */
package ru.gardetra.sbis.date_picker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.gardetra.sbis.common.util.BindingUtilsKtKt;
import ru.gardetra.sbis.date_picker.BR;

public class ItemMonthMonthLabelBindingImpl extends ItemMonthMonthLabelBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // variables
    private Function0Impl mViewModelOnMonthClickKotlinJvmFunctionsFunction0;

    public ItemMonthMonthLabelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A count of 1 with no includes or id table collects the single root TextView into
        // bindings[0], which the private constructor passes on as month.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemMonthMonthLabelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[0]
            );
        this.month.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, yet nothing is lost: 0x4 passes both the 0x6 and the
                // 0x7 tests in executeBindings, so the next pass recomputes every value.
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
        // Only BR.viewModel is held here; any other id leaves the binding unchanged and returns
        // false.
        if (BR.viewModel == variableId) {
            setViewModel((ru.gardetra.sbis.date_picker.month.items.MonthLabelVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ru.gardetra.sbis.date_picker.month.items.MonthLabelVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFontStyle((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFontStyle(androidx.databinding.ObservableInt ViewModelFontStyle, int fieldId) {
        // Only a BR._all notification, the id a plain ObservableInt change carries, marks bit 0x1;
        // other field ids report no change.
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
            // Snapshots and clears under the lock, so a change that arrives mid-pass sets fresh
            // bits and causes another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelGetLabel = null;
        int viewModelFontStyleGet = 0;
        androidx.databinding.ObservableInt viewModelFontStyle = null;
        ru.gardetra.sbis.date_picker.month.items.MonthLabelVM viewModel = mViewModel;
        ru.gardetra.sbis.date_picker.databinding.ItemMonthMonthLabelBindingImpl.Function0Impl viewModelOnMonthClickKotlinJvmFunctionsFunction0 = null;

        if ((dirtyFlags & 0x7L) != 0) {

            // Label and listener are recomputed only for bit 0x2 or 0x4. For a font-style change
            // alone (0x1 & 0x6 = 0) both stay null here, and the later 0x6 block is skipped, so
            // the current text and listener stay in place.
            if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.label
                    viewModelGetLabel = viewModel.getLabel();
                        // read (viewModel::onMonthClick)
                    viewModelOnMonthClickKotlinJvmFunctionsFunction0 = (((mViewModelOnMonthClickKotlinJvmFunctionsFunction0 == null) ? (mViewModelOnMonthClickKotlinJvmFunctionsFunction0 = new ru.gardetra.sbis.date_picker.databinding.ItemMonthMonthLabelBindingImpl.Function0Impl()) : mViewModelOnMonthClickKotlinJvmFunctionsFunction0).setValue(viewModel));
                }
            }

                // Re-read on any dirty bit, because bit 0x1 alone means the ObservableInt itself
                // changed.
                if (viewModel != null) {
                    // read viewModel.fontStyle
                    viewModelFontStyle = viewModel.getFontStyle();
                }
            // Slot 0 is pointed at the model's current ObservableInt, so later set() calls on it
            // come back through onFieldChange case 0.
            updateRegistration(0, viewModelFontStyle);


            // With no model or no font style, 0 is still passed to setFontStyle.
            if (viewModelFontStyle != null) {
                // read viewModel.fontStyle.get()
                viewModelFontStyleGet = viewModelFontStyle.get();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            BindingUtilsKtKt.setActionOnClick(this.month, viewModelOnMonthClickKotlinJvmFunctionsFunction0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.month, viewModelGetLabel);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            ru.gardetra.sbis.common.util.BindingAdapters.setFontStyle(this.month, viewModelFontStyleGet);
        }
    }
    // Listener Stub Implementations
    public static class Function0Impl implements kotlin.jvm.functions.Function0<kotlin.Unit> {
        private ru.gardetra.sbis.date_picker.month.items.MonthLabelVM value;
        /**
         * One instance is reused across passes by swapping the model; a null model yields a null
         * action rather than a stub holding null.
         */
        public Function0Impl setValue(ru.gardetra.sbis.date_picker.month.items.MonthLabelVM value) {
            this.value = value;
            return ((value == null) ? null : this);
        }
        @Override
        public kotlin.Unit invoke() {
            this.value.onMonthClick();
            return null;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.fontStyle
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
