/*
 * Concrete binding that keeps the sales points screen in sync with `SalesPointFragmentVM`. Six
 * observables of the view model are registered in slots 0 to 5. When one reports a change,
 * `onFieldChange` sets its bit in `mDirtyFlags` and returns true. Replacing the view model sets
 * bit 6, and `invalidateAll` sets bit 7. `executeBindings` snapshots and clears the flags,
 * re-reads only the sources whose masks match, and re-registers their observables. It then pushes
 * the values into views: visibility, checkbox state, button text and list items. Three small
 * holder classes adapt view model methods into click and close callbacks and are reused across
 * passes.
 */
package ru.gardetra.sbis.retail.sales_points_screen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;

import ru.gardetra.sbis.design.retail_views.card_button.CardViewButton;
import ru.gardetra.sbis.retail.sales_points_screen.BR;
import ru.gardetra.sbis.retail.sales_points_screen.view.SalesPointFragmentVM;

/**
 * Every view is reached through a fixed index of the bindings array built in the constructor.
 */
public class SalesPointsScreenBindingImpl extends SalesPointsScreenBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The search field is placed into slot 8 of the bindings array by its view id; the
        // constructor reads it back from that index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ru.gardetra.sbis.retail.sales_points_screen.R.id.sales_points_screen_search, 8);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    /**
     * Views kept privately in this class only, since the abstract binding exposes no fields for
     * them.
     */
    @NonNull
    private final CardViewButton selectButton;
    @NonNull
    private final android.widget.TextView noItemsStubText;
    @NonNull
    private final android.widget.FrameLayout loadingView;
    /**
     * Cached callback holders, created on the first pass with a non-null view model and then
     * re-pointed at each new view model through `setValue`.
     */
    private OnClickListenerImpl mSelectAllClickListener;
    private Function0Impl1 mCommitCallback;
    private Function0Impl mCloseCallback;

    public SalesPointsScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // `mapBindings` fills a 9-element array, indices 0 to 8, that the private constructor
        // unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SalesPointsScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 here is the number of observable slots, matching the `localFieldId` cases 0 to 5
        // in `onFieldChange`.
        super(bindingComponent, root, 6
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (ru.gardetra.sbis.design.retail_views.input_view.RetailInputFieldView) bindings[8]
            , (ru.gardetra.sbis.design.checkbox.SbisCheckboxView) bindings[3]
            , (ru.gardetra.retail.common.view.RetailToolbar) bindings[1]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Each looked-up view has its tag cleared once it is stored, so the lookup marker does not
        // stay on the view.
        this.rootLayout.setTag(null);
        this.selectButton = (ru.gardetra.sbis.design.retail_views.card_button.CardViewButton) bindings[2];
        this.selectButton.setTag(null);
        this.noItemsStubText = (android.widget.TextView) bindings[6];
        this.noItemsStubText.setTag(null);
        this.loadingView = (android.widget.FrameLayout) bindings[7];
        this.loadingView.setTag(null);
        this.salesPointsCatalogListView.setTag(null);
        this.salesPointsCheckMenuBtn.setTag(null);
        this.salesPointsSelectAllCheckbox.setTag(null);
        this.salesPointsToolbar.setTag(null);
        setRootTag(root);
        // Marks everything dirty and requests a rebind, so the first `executeBindings` fills every
        // view even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR is enough because bit `0x80` is part of every mask
                // tested in `executeBindings`, so every block runs.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including flags set before the first pass, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only `BR.viewModel` is accepted; any other id leaves state untouched and returns false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((SalesPointFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable SalesPointFragmentVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit `0x40` is in every mask as well, so a new view model, or null, re-reads every
            // observable and rebuilds all three callbacks.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch index is the slot passed to `updateRegistration` in `executeBindings`. A true
        // result means the change was recorded and a rebind is wanted; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectAllItemsCheckboxStatus((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelOpenPopupMenuBtnText((ru.gardetra.sbis.common.util.ObservableString) object, fieldId);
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
        // Only a whole-object change (`BR._all`) marks the field dirty; a notification for any
        // other property id returns false and causes no rebind. The handlers below follow the same
        // rule with their own bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOpenPopupMenuBtnText(ru.gardetra.sbis.common.util.ObservableString ViewModelOpenPopupMenuBtnText, int fieldId) {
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
        // Flags are copied and reset under the lock, so a change arriving while views are being
        // updated sets fresh bits and gets its own pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.gardetra.sbis.common.util.ObservableString viewModelOpenPopupMenuBtnText = null;
        ObservableBoolean viewModelIsSelectButtonVisible = null;
        ObservableBoolean viewModelIsLoading = null;
        boolean viewModelSelectAllItemsCheckboxStatusGet = false;
        boolean viewModelIsSelectButtonVisibleGet = false;
        androidx.databinding.ObservableField<java.util.List<ru.gardetra.retail.presto_feature.contract.item.CollectionItem>> viewModelItemsObservableField = null;
        java.util.List<ru.gardetra.retail.presto_feature.contract.item.CollectionItem> viewModelItemsObservableFieldGet = null;
        ObservableBoolean viewModelSelectAllItemsCheckboxStatus = null;
        java.lang.String viewModelOpenPopupMenuBtnTextGet = null;
        OnClickListenerImpl viewModelOnSelectAllItemsCheckboxClickedAndroidViewViewOnClickListener = null;
        Function0Impl1 viewModelCommitKotlinUnit = null;
        SalesPointFragmentVM viewModel = mViewModel;
        Function0Impl viewModelCloseKotlinUnit = null;
        ObservableBoolean viewModelIsNoItemsFoundedStubVisible = null;
        boolean viewModelIsNoItemsFoundedStubVisibleGet = false;
        boolean viewModelIsLoadingGet = false;

        // `0xff` covers all eight flags; with none set, only the view updates below are checked,
        // and they all skip.
        if ((dirtyFlags & 0xffL) != 0) {


            // Example: if only the checkbox status changed, the dirty flags are `0x1`. `0x1 &
            // 0xc1` is non-zero, so this block runs, while `0xc0`, `0xc2` and the other masks give
            // zero and are skipped.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectAllItemsCheckboxStatus
                        viewModelSelectAllItemsCheckboxStatus = viewModel.getSelectAllItemsCheckboxStatus();
                    }
                    // Registration runs even with null, which moves slot 0 onto the new observable
                    // or clears it; with no observable the checkbox value stays false.
                    updateRegistration(0, viewModelSelectAllItemsCheckboxStatus);


                    if (viewModelSelectAllItemsCheckboxStatus != null) {
                        // read viewModel.selectAllItemsCheckboxStatus.get()
                        viewModelSelectAllItemsCheckboxStatusGet = viewModelSelectAllItemsCheckboxStatus.get();
                    }
            }
            if ((dirtyFlags & 0xc0L) != 0) {



                    // Callbacks are built only for a non-null view model. Otherwise the three
                    // locals stay null, and the views below receive null handlers.
                    if (viewModel != null) {
                        // read viewModel::onSelectAllItemsCheckboxClicked
                        viewModelOnSelectAllItemsCheckboxClickedAndroidViewViewOnClickListener = (((mSelectAllClickListener == null) ? (mSelectAllClickListener = new OnClickListenerImpl()) : mSelectAllClickListener).setValue(viewModel));
                        // read viewModel::commit
                        viewModelCommitKotlinUnit = (((mCommitCallback == null) ? (mCommitCallback = new Function0Impl1()) : mCommitCallback).setValue(viewModel));
                        // read viewModel::close
                        viewModelCloseKotlinUnit = (((mCloseCallback == null) ? (mCloseCallback = new Function0Impl()) : mCloseCallback).setValue(viewModel));
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.openPopupMenuBtnText
                        viewModelOpenPopupMenuBtnText = viewModel.getOpenPopupMenuBtnText();
                    }
                    // Slot 1 must match case 1 in `onFieldChange`; the text stays null when the
                    // view model or its observable is null.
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
                        // read viewModel.itemsObservableField
                        viewModelItemsObservableField = viewModel.getItemsObservableField();
                    }
                    // If the view model or the field is null, a null list is handed on to
                    // `setCollectionItems`.
                    updateRegistration(3, viewModelItemsObservableField);


                    if (viewModelItemsObservableField != null) {
                        // read viewModel.itemsObservableField.get()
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
        // Runs only when the view model was replaced or everything was invalidated, because the
        // callbacks depend on nothing else.
        if ((dirtyFlags & 0xc0L) != 0) {

            ru.gardetra.sbis.common.util.BindingUtilsKtKt.setActionOnClick(this.selectButton, viewModelCommitKotlinUnit);
            this.salesPointsSelectAllCheckbox.setOnClickListener(viewModelOnSelectAllItemsCheckboxClickedAndroidViewViewOnClickListener);
            ru.gardetra.retail.common.BindingUtilsKtKt.setOnCloseButtonClick(this.salesPointsToolbar, viewModelCloseKotlinUnit);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // A null view model or observable leaves the boolean false, so the button is passed
            // false here.
            ru.gardetra.sbis.common.util.BindingAdapters.isVisibilityOrGone(this.selectButton, viewModelIsSelectButtonVisibleGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            ru.gardetra.sbis.common.util.BindingAdapters.isVisibilityOrGone(this.noItemsStubText, viewModelIsNoItemsFoundedStubVisibleGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            ru.gardetra.sbis.common.util.BindingAdapters.isVisibilityOrGone(this.loadingView, viewModelIsLoadingGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // The list is handed over only when bit `0x8`, `0x40` or `0x80` is set, so other
            // changes do not reset the adapter contents.
            ru.gardetra.retail.presto_feature.utils.CollectionBindingKt.setCollectionItems(this.salesPointsCatalogListView, viewModelItemsObservableFieldGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.salesPointsCheckMenuBtn, viewModelOpenPopupMenuBtnTextGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // Applied last, after the click listener set on the same checkbox in the `0xc0` block.
            ru.gardetra.retail.common.view.BindingAdapters.setChecked(this.salesPointsSelectAllCheckbox, viewModelSelectAllItemsCheckboxStatusGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private SalesPointFragmentVM value;
        /**
         * Returning null for a null view model means the checkbox is given no listener at all,
         * rather than one pointing at nothing.
         */
        public OnClickListenerImpl setValue(SalesPointFragmentVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the view model method as its only argument.
            this.value.onSelectAllItemsCheckboxClicked(arg0); 
        }
    }
    public static class Function0Impl1 implements kotlin.jvm.functions.Function0<kotlin.Unit>{
        private SalesPointFragmentVM value;
        /**
         * Same contract as `OnClickListenerImpl.setValue`: the holder is returned only when it has
         * a target to call.
         */
        public Function0Impl1 setValue(SalesPointFragmentVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public kotlin.Unit invoke() {
            // Invoked through the select button's action callback installed by `setActionOnClick`.
            this.value.commit(); 
            return null;
        }
    }
    public static class Function0Impl implements kotlin.jvm.functions.Function0<kotlin.Unit>{
        private SalesPointFragmentVM value;
        public Function0Impl setValue(SalesPointFragmentVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public kotlin.Unit invoke() {
            // Invoked through the toolbar's close callback installed by `setOnCloseButtonClick`.
            this.value.close(); 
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
