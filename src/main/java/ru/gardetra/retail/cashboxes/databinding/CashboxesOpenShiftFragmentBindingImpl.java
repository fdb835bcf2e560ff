/*
 * Connects the open-shift fragment layout to its views and keeps its one expression, the button
 * text, up to date. The constructor collects five views from the root into an array, hands them to
 * the base binding and then marks everything dirty. invalidateAll sets a single dirty bit and asks
 * for a rebind. executeBindings later takes and clears that bit under the lock and sets the button
 * text. No variables or observed fields exist, so setVariable and onFieldChange always report
 * false.
 */
package ru.gardetra.retail.cashboxes.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.gardetra.retail.cashboxes.R;

/**
 * The layout has no variables; the only expression is the button text from a string resource.
 */
public class CashboxesOpenShiftFragmentBindingImpl extends CashboxesOpenShiftFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots for the views found by id are toolbar 2, input field 3 and keyboard 4. Slots 0 and
        // 1 hold the tagged views, so the array built in the constructor has 5 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cashboxes_toolbar, 2);
        sViewsWithIds.put(R.id.cashboxes_input_field, 3);
        sViewsWithIds.put(R.id.cashboxes_keyboard, 4);
    }

    public CashboxesOpenShiftFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // bindings[0] is the tagged root, bindings[1] the tagged button, the rest are found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CashboxesOpenShiftFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ru.gardetra.sbis.design.retail_views.input_view.RetailInputFieldView) bindings[3]
            , (ru.gardetra.sbis.design.retail_views.numberic_keyboard.NumericKeyboard) bindings[4]
            , (ru.gardetra.sbis.design.retail_views.card_button.CardViewButton) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (ru.gardetra.retail.common.view.RetailToolbar) bindings[2]
            );
        // Clears the tags that marked these views for mapping, now that the array is built.
        this.cashboxesOpenShiftButton.setTag(null);
        this.cashboxesRootConstraint.setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding can find it from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing together under the lock means an invalidation arriving during
            // the text update sets the bit again. It is then handled on the next pass rather than
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            this.cashboxesOpenShiftButton.setText(getRoot().getResources().getString(R.string.cashboxes_open_shift_button));
        }
    }

    /**
     * All bits stay set until the constructor's invalidateAll narrows the value to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
