/*
 * Keeps the AutoCompleteTextView and the view model's card number ObservableField in step in both
 * directions. setViewModel and changes of the observed field only set bits in mDirtyFlags and
 * request a rebind. executeBindings later copies and clears those bits under the lock,
 * re-registers the current card number field and copies its value into the view. On a full rebind
 * it also attaches the text watcher. The inverse listener carries each edit back by calling set on
 * that same field, so view and model meet through one ObservableField.
 */
package ru.gardetra.retail.sale_register.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.gardetra.retail.sale_register.BR;
import ru.gardetra.retail.sale_register.discount_document.presentation.viewmodel.SelectDiscountDocumentViewModel;

/**
 * Keeps the card number field and viewModel.cardNumber in step both ways. mDirtyFlags bit 0 tracks
 * viewModel.cardNumber, bit 1 the view model itself, bit 2 a full rebind.
 */
public class SaleRegisterDialogSelectDiscountDocumentContentBindingImpl extends SaleRegisterDialogSelectDiscountDocumentContentBinding {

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
    // listeners
    // Inverse Binding Event Handlers
    private InverseBindingListener saleRegisterCardNumberInputFieldandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on each text change once the watcher is attached in executeBindings; with no view
        // model or no card number field the edit is dropped and the model is left as it was.
        @Override
        public void onChange() {
            // Inverse of viewModel.cardNumber.get()
            //         is viewModel.cardNumber.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(saleRegisterCardNumberInputField);
            SelectDiscountDocumentViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<java.lang.String> viewModelCardNumber = viewModel.getCardNumber();
                if (viewModelCardNumber != null) {
                    viewModelCardNumber.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /* flag mapping
        flag 0 (0x1L): viewModel.cardNumber
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    private long mDirtyFlags = 0xffffffffffffffffL;

    public SaleRegisterDialogSelectDiscountDocumentContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is told to expect two bound views: index 0 is the root LinearLayout and
        // index 1 is the card number field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SaleRegisterDialogSelectDiscountDocumentContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, id 0, which updateRegistration later fills with the card number
        // ObservableField.
        super(bindingComponent, root, 1
            , (AutoCompleteTextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.saleRegisterCardNumberInputField.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x4 alone, so the first executeBindings sets
        // the text and attaches the watcher exactly once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.viewModel == variableId) {
            setViewModel((SelectDiscountDocumentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks only bit 1 and does not register the view model itself; the card number field gets
     * registered later, in executeBindings.
     */
    public void setViewModel(@Nullable SelectDiscountDocumentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCardNumber((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCardNumber(ObservableField<java.lang.String> ViewModelCardNumber, int fieldId) {
        // ObservableField.set notifies with BR._all, so only that id marks bit 0; any other id is
        // ignored and reported as no change.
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
            // Copying and zeroing inside the lock means a change that arrives during the pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SelectDiscountDocumentViewModel viewModel = mViewModel;
        ObservableField<java.lang.String> viewModelCardNumber = null;
        java.lang.String viewModelCardNumberGet = null;

        // Any of the three bits triggers the read and the setText below;
        // TextViewBindingAdapter.setText leaves the view alone when the content is unchanged, so
        // text that just came from the field does not loop back.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.cardNumber
                    viewModelCardNumber = viewModel.getCardNumber();
                }
                // Called even with null, which drops the listener on a previous card number field,
                // so an old view model stops driving this view.
                updateRegistration(0, viewModelCardNumber);
                if (viewModelCardNumber != null) {
                    // read viewModel.cardNumber.get()
                    viewModelCardNumberGet = viewModelCardNumber.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1
            TextViewBindingAdapter.setText(this.saleRegisterCardNumberInputField, viewModelCardNumberGet);
        }
        // Only a full rebind attaches the watcher; e.g. setViewModel leaves flags 0x2, 0x2 & 0x7
        // updates the text, and 0x2 & 0x4 is 0, so no second watcher is added.
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1
            TextViewBindingAdapter.setTextWatcher(this.saleRegisterCardNumberInputField, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, saleRegisterCardNumberInputFieldandroidTextAttrChanged);
        }
    }
}
