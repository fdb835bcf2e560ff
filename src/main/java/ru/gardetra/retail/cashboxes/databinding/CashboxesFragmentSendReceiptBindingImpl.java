/*
 * Keeps the two input fields and the view model's email and phone fields in step both ways. Writes
 * to the model arrive through onFieldChange, set dirty bits and rebind the text. Typing in a field
 * fires the matching inverse listener, which writes the text back into the model. executeBindings
 * reads the dirty mask to decide which parts to redo.
 */
package ru.gardetra.retail.cashboxes.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.gardetra.retail.cashboxes.BR;
import ru.gardetra.retail.cashboxes.ui.send_receipt.viewmodel.SendReceiptVM;

/**
 * Two-way binding of viewModel.email (field 0) and viewModel.phone (field 1) to the two fields.
 */
public class CashboxesFragmentSendReceiptBindingImpl extends CashboxesFragmentSendReceiptBinding {

    /**
     * Typing into the field writes its text into viewModel.email; with no view model the edit is
     * dropped. The model write comes back as a rebind, where TextViewBindingAdapter.setText skips
     * text that has not changed, so the loop stops.
     */
    private final InverseBindingListener emailAttrChanged = () -> {
        SendReceiptVM viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.getEmail().set(TextViewBindingAdapter.getTextString(cashboxesEmailInputField));
        }
    };

    private final InverseBindingListener phoneAttrChanged = () -> {
        SendReceiptVM viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.getPhone().set(TextViewBindingAdapter.getTextString(cashboxesPhoneInputField));
        }
    };

    // dirty flags: 0x1 email, 0x2 phone, 0x4 viewModel, 0x8 full rebind
    private long mDirtyFlags = -1L;

    public CashboxesFragmentSendReceiptBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private CashboxesFragmentSendReceiptBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 2 local fields: slot 0 watches email and slot 1 watches phone, matching bits
        // 0x1 and 0x2.
        super(bindingComponent, root, 2, (EditText) bindings[1], (EditText) bindings[2]);
        this.cashboxesEmailInputField.setTag(null);
        this.cashboxesPhoneInputField.setTag(null);
        ((View) bindings[0]).setTag(null);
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((SendReceiptVM) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable SendReceiptVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 marks a replaced view model, so both texts are redone and both registrations
            // move to the new fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-field notices count, since an ObservableField reports with BR._all, and local
        // ids above 1 do not exist. For example, a change to email sets bit 1 << 0, which is 0x1.
        if (localFieldId > 1 || fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SendReceiptVM viewModel = mViewModel;
        String email = null;
        String phone = null;
        // 0xd is 0x1 | 0x4 | 0x8, so email is redone on its own change, a new view model or a full
        // rebind; phone uses 0xe, with 0x2 in place of 0x1.
        if ((dirtyFlags & 0xdL) != 0) {
            ObservableField<String> field = viewModel != null ? viewModel.getEmail() : null;
            // Points local field 0 at the current email field and drops the listener on any
            // previous one. With no view model it unregisters, and the text is set to null.
            updateRegistration(0, field);
            email = field != null ? field.get() : null;
            TextViewBindingAdapter.setText(this.cashboxesEmailInputField, email);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            ObservableField<String> field = viewModel != null ? viewModel.getPhone() : null;
            updateRegistration(1, field);
            phone = field != null ? field.get() : null;
            TextViewBindingAdapter.setText(this.cashboxesPhoneInputField, phone);
        }
        // Text watchers are set only on a full rebind, because the listeners read mViewModel when
        // fired and need no refresh when it changes.
        if ((dirtyFlags & 0x8L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.cashboxesEmailInputField, null, null, null, emailAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.cashboxesPhoneInputField, null, null, null, phoneAttrChanged);
        }
    }
}
