/*
 * Keeps the production area screen in step with its ProductionAreaVM. The constructor locates the
 * bound views and calls invalidateAll to schedule the first pass. setViewModel and the
 * per-observable callbacks reached through onFieldChange only set bits in mDirtyFlags under a lock
 * and ask for a rebind. executeBindings later takes and clears those bits, reads only the view
 * model properties whose bits are set, re-registers listeners on their observables, and pushes the
 * values into visibility, text, checked state, list items and click handlers. Three reusable
 * listener stubs forward the checkbox click, the toolbar close action and the commit action to the
 * current view model.
 */
package ru.gardetra.sbis.retail.production_area.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import ru.gardetra.sbis.common.util.ObservableString;
import ru.gardetra.sbis.design.retail_views.card_button.CardViewButton;
import ru.gardetra.sbis.retail.production_area.BR;
import ru.gardetra.sbis.retail.production_area.view.ProductionAreaVM;

public class ProductionAreaFragmentBindingImpl extends ProductionAreaFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The search field is found by its id rather than by a binding tag and is stored at slot
        // 8, one past the eight tagged views. This is why mapBindings is asked for 9 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ru.gardetra.sbis.retail.production_area.R.id.production_area_search_area, 8);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final CardViewButton mboundView2;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final FrameLayout mboundView7;
    // variables
    private ProductionAreaFragmentBindingImpl.Function0Impl closeFunction;
    private ProductionAreaFragmentBindingImpl.OnClickListenerImpl selectAllClickListener;
    private ProductionAreaFragmentBindingImpl.Function0Impl1 commitFunction;

    public ProductionAreaFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 9-element array, indexed by each view's binding
        // tag or by the id mapping in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ProductionAreaFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 matches the six observable properties that onFieldChange handles as local field
        // ids 0 through 5.
        super(bindingComponent, root, 6
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (ru.gardetra.sbis.design.retail_views.input_view.RetailInputFieldView) bindings[8]
            , (ru.gardetra.sbis.design.checkbox.SbisCheckboxView) bindings[3]
            , (ru.gardetra.retail.common.view.RetailToolbar) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag that mapBindings used to find each bound view. The search field at slot 8
        // is located by id, so its tag is left alone.
        this.mboundView0.setTag(null);
        this.mboundView2 = (ru.gardetra.sbis.design.retail_views.card_button.CardViewButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.FrameLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.productionAreaCheckMenuBtn.setTag(null);
        this.productionAreaRv.setTag(null);
        this.productionAreaSelectAllCheckbox.setTag(null);
        this.productionAreaToolbar.setTag(null);
        // setRootTag lets DataBindingUtil later find this binding from the root view.
        // invalidateAll then queues the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs the flags. Bit 0x80 lies inside every mask tested in
                // executeBindings, so the next pass rereads and reapplies everything.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones initial value, means executeBindings still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is known here. Any other id returns false so the caller can tell the
        // variable was not applied.
        if (BR.viewModel == variableId) {
            setViewModel((ProductionAreaVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ProductionAreaVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 lies inside every mask in executeBindings. Swapping the view model
            // therefore rereads all six observables and re-registers listeners on the new model's
            // instances.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectAllItemsCheckboxStatus((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelOpenPopupMenuBtnText((ObservableString) object, fieldId);
            case 2 :
                return onChangeViewModelIsSelectButtonVisible((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelItemsObservableField((androidx.databinding.ObservableField<java.util.List<ru.gardetra.retail.presto_feature.contract.item.CollectionItem>>) object, fieldId);
            case 4 :
                return onChangeViewModelIsNoItemsFoundedStubVisible((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelIsLoading((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelectAllItemsCheckboxStatus(ObservableBoolean ViewModelSelectAllItemsCheckboxStatus, int fieldId) {
        // A set() on ObservableBoolean or ObservableField reports BR._all, so it marks this
        // property dirty. Returning true tells ViewDataBinding to schedule a rebind, while other
        // field ids are ignored. The five handlers below follow the same pattern, each with its
        // own bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOpenPopupMenuBtnText(ObservableString ViewModelOpenPopupMenuBtnText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsSelectButtonVisible(ObservableBoolean ViewModelIsSelectButtonVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItemsObservableField(androidx.databinding.ObservableField<java.util.List<ru.gardetra.retail.presto_feature.contract.item.CollectionItem>> ViewModelItemsObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsNoItemsFoundedStubVisible(ObservableBoolean ViewModelIsNoItemsFoundedStubVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(ObservableBoolean ViewModelIsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and zeroed under the same lock the setters use. A change that
            // arrives during this pass sets fresh bits and triggers another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when the view model or one of its observables
        // is null: unchecked, hidden, null text, a null list and no click handlers.
        boolean viewModelSelectAllItemsCheckboxStatusGet = false;
        java.lang.String viewModelOpenPopupMenuBtnTextGet = null;
        androidx.databinding.ObservableBoolean viewModelIsSelectButtonVisible = null;
        androidx.databinding.ObservableField<java.util.List<ru.gardetra.retail.presto_feature.contract.item.CollectionItem>> viewModelItemsObservableField = null;
        java.util.List<ru.gardetra.retail.presto_feature.contract.item.CollectionItem> viewModelItemsObservableFieldGet = null;
        ObservableBoolean viewModelIsNoItemsFoundedStubVisible = null;
        boolean viewModelIsNoItemsFoundedStubVisibleGet = false;
        ObservableBoolean viewModelIsLoading = null;
        boolean viewModelIsLoadingGet = false;
        androidx.databinding.ObservableBoolean viewModelSelectAllItemsCheckboxStatus = null;
        ru.gardetra.sbis.retail.production_area.view.ProductionAreaVM viewModel = mViewModel;
        ObservableString viewModelOpenPopupMenuBtnText = null;
        boolean viewModelIsSelectButtonVisibleGet = false;
        ProductionAreaFragmentBindingImpl.Function0Impl1 viewModelCommitViewModel = null;
        ru.gardetra.sbis.retail.production_area.databinding.ProductionAreaFragmentBindingImpl.OnClickListenerImpl viewModelOnSelectAllItemsCheckboxClickedAndroidViewViewViewModelSelectAllClickListener = null;
        ru.gardetra.sbis.retail.production_area.databinding.ProductionAreaFragmentBindingImpl.Function0Impl viewModelCloseViewModel = null;

        // Each inner test ORs the property's own bit with 0xc0, the view model and
        // full-invalidation bits. Example: when only isLoading changes, the flags are 0x20, so
        // only the 0xe0 block runs. After setViewModel the flags are 0x40, so every block runs.
        if ((dirtyFlags & 0xffL) != 0) {


            if ((dirtyFlags & 0xc1L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.selectAllItemsCheckboxStatus
                            viewModelSelectAllItemsCheckboxStatus = viewModel.getSelectAllItemsCheckboxStatus();
                        }
                        // Moves the change listener in slot 0 from whatever observable it watched
                        // before to this one. With null it only unregisters, so a replaced view
                        // model stops driving the checkbox.
                        updateRegistration(0, viewModelSelectAllItemsCheckboxStatus);


                        if (viewModelSelectAllItemsCheckboxStatus != null) {
                            // read viewModel.selectAllItemsCheckboxStatus.get()
                            viewModelSelectAllItemsCheckboxStatusGet = viewModelSelectAllItemsCheckboxStatus.get();
                        }
            }
            if ((dirtyFlags & 0xc0L) != 0) {



                        // The three handlers depend only on the view model reference, so they are
                        // rebuilt only under bits 0x40 or 0x80. Each setValue returns null when
                        // the view model is null.
                        if (viewModel != null) {
                            // read (viewModel)::close
                            viewModelCloseViewModel = (((closeFunction == null) ? (closeFunction = new ru.gardetra.sbis.retail.production_area.databinding.ProductionAreaFragmentBindingImpl.Function0Impl()) : closeFunction).setValue(viewModel));
                            // read (viewModel)::onSelectAllItemsCheckboxClicked
                            viewModelOnSelectAllItemsCheckboxClickedAndroidViewViewViewModelSelectAllClickListener = (((selectAllClickListener == null) ? (selectAllClickListener = new ru.gardetra.sbis.retail.production_area.databinding.ProductionAreaFragmentBindingImpl.OnClickListenerImpl()) : selectAllClickListener).setValue(viewModel));
                            // read (viewModel)::commit
                            viewModelCommitViewModel = (((commitFunction == null) ? (commitFunction = new ru.gardetra.sbis.retail.production_area.databinding.ProductionAreaFragmentBindingImpl.Function0Impl1()) : commitFunction).setValue(viewModel));
                        }
            }
            if ((dirtyFlags & 0xc2L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.openPopupMenuBtnText
                            viewModelOpenPopupMenuBtnText = viewModel.getOpenPopupMenuBtnText();
                        }
                        updateRegistration(1, viewModelOpenPopupMenuBtnText);


                        if (viewModelOpenPopupMenuBtnText != null) {
                            // read viewModel.openPopupMenuBtnText.get()
                            viewModelOpenPopupMenuBtnTextGet = viewModelOpenPopupMenuBtnText.get();
                        }
            }
            if ((dirtyFlags & 0xc4L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.isSelectButtonVisible
                            viewModelIsSelectButtonVisible = viewModel.isSelectButtonVisible();
                        }
                        updateRegistration(2, viewModelIsSelectButtonVisible);


                        if (viewModelIsSelectButtonVisible != null) {
                            // read viewModel.isSelectButtonVisible.get()
                            viewModelIsSelectButtonVisibleGet = viewModelIsSelectButtonVisible.get();
                        }
            }
            if ((dirtyFlags & 0xc8L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.getItemsObservableField()
                            viewModelItemsObservableField = viewModel.getItemsObservableField();
                        }
                        updateRegistration(3, viewModelItemsObservableField);


                        if (viewModelItemsObservableField != null) {
                            // read viewModel.getItemsObservableField().get()
                            viewModelItemsObservableFieldGet = viewModelItemsObservableField.get();
                        }
            }
            if ((dirtyFlags & 0xd0L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.isNoItemsFoundedStubVisible
                            viewModelIsNoItemsFoundedStubVisible = viewModel.isNoItemsFoundedStubVisible();
                        }
                        updateRegistration(4, viewModelIsNoItemsFoundedStubVisible);


                        if (viewModelIsNoItemsFoundedStubVisible != null) {
                            // read viewModel.isNoItemsFoundedStubVisible.get()
                            viewModelIsNoItemsFoundedStubVisibleGet = viewModelIsNoItemsFoundedStubVisible.get();
                        }
            }
            if ((dirtyFlags & 0xe0L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.isLoading
                            viewModelIsLoading = viewModel.isLoading();
                        }
                        updateRegistration(5, viewModelIsLoading);


                        if (viewModelIsLoading != null) {
                            // read viewModel.isLoading.get()
                            viewModelIsLoadingGet = viewModelIsLoading.get();
                        }
            }
        }
        // The view setters below run in a different order from the reads above. This is harmless
        // because each setter uses only values gathered in its matching read block.
        if ((dirtyFlags & 0xc0L) != 0) {

            // The commit button, the select-all checkbox and the toolbar close button all get
            // their handlers here, and all three get null when there is no view model.
            ru.gardetra.sbis.common.util.BindingUtilsKtKt.setActionOnClick(this.mboundView2, viewModelCommitViewModel);
            this.productionAreaSelectAllCheckbox.setOnClickListener(viewModelOnSelectAllItemsCheckboxClickedAndroidViewViewViewModelSelectAllClickListener);
            ru.gardetra.retail.common.BindingUtilsKtKt.setOnCloseButtonClick(this.productionAreaToolbar, viewModelCloseViewModel);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // The commit button is shown or removed according to isSelectButtonVisible. With no
            // view model, the false default hides it.
            ru.gardetra.sbis.common.util.BindingAdapters.isVisibilityOrGone(this.mboundView2, viewModelIsSelectButtonVisibleGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            ru.gardetra.sbis.common.util.BindingAdapters.isVisibilityOrGone(this.mboundView6, viewModelIsNoItemsFoundedStubVisibleGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            ru.gardetra.sbis.common.util.BindingAdapters.isVisibilityOrGone(this.mboundView7, viewModelIsLoadingGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productionAreaCheckMenuBtn, viewModelOpenPopupMenuBtnTextGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // The whole list value is pushed to the RecyclerView whenever the ObservableField is
            // set. Changes inside an existing list do not set bit 0x8 and are not seen here.
            ru.gardetra.retail.presto_feature.utils.CollectionBindingKt.setCollectionItems(this.productionAreaRv, viewModelItemsObservableFieldGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // Sets the checked state without calling the click listener. The user's click reaches
            // the view model only through OnClickListenerImpl.
            ru.gardetra.retail.common.view.BindingAdapters.setChecked(this.productionAreaSelectAllCheckbox, viewModelSelectAllItemsCheckboxStatusGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The same stub instance is reused across passes. onClick always forwards to whatever view
         * model the latest setValue stored.
         */
        private ru.gardetra.sbis.retail.production_area.view.ProductionAreaVM value;
        public OnClickListenerImpl setValue(ru.gardetra.sbis.retail.production_area.view.ProductionAreaVM value) {
            this.value = value;
            // Returning null when the value is null lets the caller hand a null listener straight
            // to the view.
            return this.value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the clicked view to the view model, which decides the new select-all state
            // and can update selectAllItemsCheckboxStatus to repaint the checkbox.
            value.onSelectAllItemsCheckboxClicked(view); 
        }
    }
    public static class Function0Impl implements kotlin.jvm.functions.Function0<kotlin.Unit>{
        /**
         * Bound to the toolbar's close button; every invoke calls close on the stored view model.
         */
        private ru.gardetra.sbis.retail.production_area.view.ProductionAreaVM value;
        public Function0Impl setValue(ru.gardetra.sbis.retail.production_area.view.ProductionAreaVM value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public kotlin.Unit invoke() {
            value.close();
            // Kotlin callers see Unit, so a null return stays unused by the caller as long as it
            // ignores the result.
            return null;
        }
    }
    public static class Function0Impl1 implements kotlin.jvm.functions.Function0<kotlin.Unit>{
        /**
         * Bound to the commit button at slot 2; every invoke calls commit on the stored view
         * model.
         */
        private ru.gardetra.sbis.retail.production_area.view.ProductionAreaVM value;
        public Function0Impl1 setValue(ru.gardetra.sbis.retail.production_area.view.ProductionAreaVM value) {
            this.value = value;
            // As in the other stubs, a null view model yields a null action, so setActionOnClick
            // receives null.
            return this.value == null ? null : this;
        }
        @Override
        public kotlin.Unit invoke() {
            value.commit();
            return null;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.selectAllItemsCheckboxStatus
        flag 1 (0x2L): viewModel.openPopupMenuBtnText
        flag 2 (0x4L): viewModel.isSelectButtonVisible
        flag 3 (0x8L): viewModel.itemsObservableField
        flag 4 (0x10L): viewModel.isNoItemsFoundedStubVisible
        flag 5 (0x20L): viewModel.isLoading
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
