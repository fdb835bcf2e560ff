/*
 * Fills a sale-point row from a SalePointVM. The name and the attached production-areas hint go
 * into the two text views, a remove action is wired into the swipe menu, and a hint action goes on
 * a click of the hint text. setViewModel and invalidateAll only set dirty bits under the binding's
 * lock and request a rebind. executeBindings later reads and clears those bits and pushes all four
 * values together. The two Function0 classes are reusable callbacks that hold the current model
 * and forward invoke to it, so a new model does not allocate new listeners.
 */
package ru.gardetra.sbis.retail.monitor_common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.gardetra.retail.common.BindingUtilsKtKt;
import ru.gardetra.sbis.retail.monitor_common.BR;

public class MonitorCommonSalePointItemBindingImpl extends MonitorCommonSalePointItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Created lazily on the first bind with a non-null model and then reused; each later rebind
     * only retargets its value.
     */
    private Function0Impl productionAreaHintActionFunction;
    private Function0Impl1 salePointRemoveActionFunction;

    public MonitorCommonSalePointItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of tagged views mapped from the layout; indexes 0 to 2 become the
        // swipe layout, the name view and the hint view passed to the parent constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MonitorCommonSalePointItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ru.gardetra.sbis.swipeablelayout.SwipeableLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the layout's binding tags on the mapped views, and setRootTag marks the root so
        // the library can later find this binding from it.
        this.monitorCommonDialogSwipeLayout.setTag(null);
        this.monitorCommonSalePointName.setTag(null);
        this.monitorCommonSalePointProductionsAreaText.setTag(null);
        setRootTag(root);
        // Forces a first full bind; without it the views would keep layout defaults until a model
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means a full rebind not tied to any variable; it also replaces the
                // all-ones initial value of mDirtyFlags.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, whether it came from setViewModel or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable belongs to this layout; any other id returns false, so the
        // caller knows nothing was stored.
        if (BR.viewModel == variableId) {
            setViewModel((ru.gardetra.sbis.retail.monitor_common.items.SalePointVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ru.gardetra.sbis.retail.monitor_common.items.SalePointVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 marks the model as changed; executeBindings tests it together with 0x2.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so field changes never
        // trigger a rebind here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a setViewModel arriving mid-bind sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAttachedProductionAreasInfoHint = null;
        ru.gardetra.sbis.retail.monitor_common.items.AttachedProductionAreasInfo viewModelAttachedProductionAreasInfo = null;
        java.lang.String viewModelName = null;
        ru.gardetra.sbis.retail.monitor_common.items.SalePointVM viewModel = mViewModel;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelRunOnSalePointRemoveActionAndroidXDatabindKtxExtensionsViewKtWrapKt = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelRunOnProductionAreaHintActionAndroidXDatabindKtxExtensionsViewKtWrapKt = null;

        // Mask 0x3 covers both flags; for example setViewModel leaves 0x1, and 0x1 & 0x3 = 1, so
        // every value is reread.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model every local stays null, so both texts are set to null and both
                // actions are bound as null.
                if (viewModel != null) {
                    // read viewModel::runOnProductionAreaHintAction
                    viewModelRunOnProductionAreaHintActionAndroidXDatabindKtxExtensionsViewKtWrapKt = (((productionAreaHintActionFunction == null) ? (productionAreaHintActionFunction = new Function0Impl()) : productionAreaHintActionFunction).setValue(viewModel));
                    // read viewModel.attachedProductionAreasInfo
                    viewModelAttachedProductionAreasInfo = viewModel.getAttachedProductionAreasInfo();
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                    // read viewModel::runOnSalePointRemoveAction
                    viewModelRunOnSalePointRemoveActionAndroidXDatabindKtxExtensionsViewKtWrapKt = (((salePointRemoveActionFunction == null) ? (salePointRemoveActionFunction = new Function0Impl1()) : salePointRemoveActionFunction).setValue(viewModel));
                }


                // A missing areas info object leaves the hint null rather than failing.
                if (viewModelAttachedProductionAreasInfo != null) {
                    // read viewModel.attachedProductionAreasInfo.hint
                    viewModelAttachedProductionAreasInfoHint = viewModelAttachedProductionAreasInfo.getHint();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both flag bits drive the same four setters, so any change rewrites all views.
            BindingUtilsKtKt.setSwipeableLayoutMenuWithDelete(this.monitorCommonDialogSwipeLayout, viewModelRunOnSalePointRemoveActionAndroidXDatabindKtxExtensionsViewKtWrapKt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.monitorCommonSalePointName, viewModelName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.monitorCommonSalePointProductionsAreaText, viewModelAttachedProductionAreasInfoHint);
            ru.gardetra.sbis.common.util.BindingUtilsKtKt.setActionOnClick(this.monitorCommonSalePointProductionsAreaText, viewModelRunOnProductionAreaHintActionAndroidXDatabindKtxExtensionsViewKtWrapKt);
        }
    }
    // Listener Stub Implementations
    // callback impl #0
    public static class Function0Impl implements kotlin.jvm.functions.Function0<kotlin.Unit> {
        /**
         * Set by executeBindings only with a non-null model; invoke reads it when called, so the
         * most recently bound model handles the action.
         */
        private ru.gardetra.sbis.retail.monitor_common.items.SalePointVM value;
        /**
         * Returns null for a null value so that no callback gets bound; otherwise it returns this
         * same instance.
         */
        public Function0Impl setValue(ru.gardetra.sbis.retail.monitor_common.items.SalePointVM value) {
            this.value = value;
            return ((value == null) ? null : this);
        }
        @Override
        public kotlin.Unit invoke() {
            value.runOnProductionAreaHintAction();
            return null;
        }
    }
    // callback impl #1
    public static class Function0Impl1 implements kotlin.jvm.functions.Function0<kotlin.Unit> {
        private ru.gardetra.sbis.retail.monitor_common.items.SalePointVM value;
        public Function0Impl1 setValue(ru.gardetra.sbis.retail.monitor_common.items.SalePointVM value) {
            this.value = value;
            return ((value == null) ? null : this);
        }
        @Override
        public kotlin.Unit invoke() {
            value.runOnSalePointRemoveAction();
            return null;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
