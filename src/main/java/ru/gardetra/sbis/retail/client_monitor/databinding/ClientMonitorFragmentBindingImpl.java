/*
 * Binds a client monitor settings screen to a ClientMonitorVM by keeping one bit per view-model
 * property in a dirty mask and letting executeBindings push only the dirty properties onto the
 * toolbar, buttons, image, input field, spinners, sales point list and loading frame. Observable
 * changes arrive through onFieldChange, which sets the matching bit and lets the base class
 * schedule a rebind. setViewModel and invalidateAll set the shared bits that force every section
 * to refresh. Text typed into the device name field flows back into the view model's deviceName
 * through an inverse listener. All reads and writes of the dirty mask happen while synchronized on
 * the binding.
 */
package ru.gardetra.sbis.retail.client_monitor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ru.gardetra.retail.common.view.RetailToolbar;
import ru.gardetra.retail.common.view.retail_spinner_view.view.RetailSpinnerWithArrowView;
import ru.gardetra.retail.common.view.retail_spinner_view.view.SpinnerViewExtensionsKt;
import ru.gardetra.sbis.common.util.BindingAdapters;
import ru.gardetra.sbis.common.util.BindingUtilsKtKt;
import ru.gardetra.sbis.common.util.ObservableString;
import ru.gardetra.sbis.design.retail_views.card_button.CardViewButton;
import ru.gardetra.sbis.design.retail_views.input_view.RetailInputFieldView;
import ru.gardetra.sbis.design.retail_views.input_view.RetailInputFieldViewBinder;
import ru.gardetra.sbis.design.utils.BindingKt;
import ru.gardetra.sbis.retail.client_monitor.BR;
import ru.gardetra.sbis.retail.client_monitor.R;
import ru.gardetra.sbis.retail.client_monitor.items.ScreenOrientationMenuItem;
import ru.gardetra.sbis.retail.client_monitor.view.ClientMonitorVM;
import ru.gardetra.sbis.retail.monitor_common.items.SalePointVM;
import ru.gardetra.sbis.retail.monitor_common.items.ScreenModeMenuItem;

/**
 * Concrete binding: the views that have ids and mViewModel are not declared here but inherited,
 * while this class adds the views without ids, the dirty tracking and the code that copies
 * view-model values into views.
 */
public class ClientMonitorFragmentBindingImpl extends ClientMonitorFragmentBinding  {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Holds the four title views that have ids but no bound expressions, mapped to binding slots
     * 13 to 16, so mapBindings puts them where the constructor reads them.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Filled once per class load; the slots chosen here must match the indices the private
        // constructor casts from the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.client_monitor_comment_title, 13);
        sViewsWithIds.put(R.id.client_monitor_screen_mode_title, 14);
        sViewsWithIds.put(R.id.client_monitor_screen_orientation_title, 15);
        sViewsWithIds.put(R.id.client_monitor_sales_point_title, 16);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * Frame at slot 12 whose visibility follows viewModel.isLoading.
     */
    @NonNull
    private final FrameLayout mboundView12;
    /**
     * Text view at slot 2 that carries the remove-device click action and is shown or hidden by
     * isRemoveDeviceButtonVisible.
     */
    @NonNull
    private final TextView mboundView2;
    /**
     * Button at slot 3 wired to the view model's onApplyChangesClicked action.
     */
    @NonNull
    private final CardViewButton mboundView3;
    // Inverse Binding Event Handlers
    private InverseBindingListener clientMonitorCommentEditandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the input field reports a text change: it reads the field's text and writes it
        // into viewModel.deviceName, and does nothing if the view model or its deviceName is null.
        // That write notifies deviceName's observers, which sets bit 0x4 and leads to a pass that
        // pushes the value back into the field.
        @Override
        public void onChange() {
            // Inverse of viewModel.deviceName.get()
            //         is viewModel.deviceName.set(callbackArg_0)
            String callbackArg_0 = clientMonitorCommentEdit.getText();
            // localize variables for thread safety
            ClientMonitorVM viewModel = mViewModel;
            if (viewModel != null) {
                ObservableString viewModelDeviceName = viewModel.getDeviceName();
                if (viewModelDeviceName != null) {
                    viewModelDeviceName.set(callbackArg_0);
                }
            }
        }
    };
    // field viewModelDeviceImage
    private final static int sFlagLocalFieldViewModelDeviceImage = 0;
    // field viewModelSelectedOrientationMenuItem
    private final static int sFlagLocalFieldViewModelSelectedOrientationMenuItem = 1;
    // field viewModelDeviceName
    private final static int sFlagLocalFieldViewModelDeviceName = 2;
    // field viewModelSalesPointsObservableField
    private final static int sFlagLocalFieldViewModelSalesPoints = 3;
    // field viewModelIsSuccessAuthorizationStatusIconVisible
    private final static int sFlagLocalFieldViewModelIsSuccessAuthorizationStatusIconVisible = 4;
    // field viewModelDeviceNameFieldError
    private final static int sFlagLocalFieldViewModelDeviceNameFieldError = 5;
    // field viewModelSelectedScreenModeMenuItem
    private final static int sFlagLocalFieldViewModelSelectedScreenModeMenuItem = 6;
    // field viewModelIsLoading
    private final static int sFlagLocalFieldViewModelIsLoading = 7;
    // field viewModelAuthorizationBtnText
    private final static int sFlagLocalFieldViewModelAuthorizationBtnText = 8;

    /**
     * Adapters created on first use and kept for the life of the binding; executeBindings
     * retargets them with setValue instead of allocating new ones on each pass.
     */
    private Function0Impl closeScreenFunction;
    private Function0Impl1 salesPointScreenClickedFunction;
    private Function0Impl2 enterAuthorizationCodeBtnClickedFunction;

    /* flag mapping
        flag 0 (0x1L): viewModel.deviceImage
        flag 1 (0x2L): viewModel.selectedOrientationMenuItem
        flag 2 (0x4L): viewModel.deviceName
        flag 3 (0x8L): viewModel.salesPointsObservableField
        flag 4 (0x10L): viewModel.isSuccessAuthorizationStatusIconVisible
        flag 5 (0x20L): viewModel.deviceNameFieldError
        flag 6 (0x40L): viewModel.selectedScreenModeMenuItem
        flag 7 (0x80L): viewModel.isLoading
        flag 8 (0x100L): viewModel.authorizationBtnText
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): null
    flag mapping end*/
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root and collects 17 views into an array indexed by binding slot, using
     * sViewsWithIds for the id-only title views, then the private constructor takes views out of
     * that array.
     */
    public ClientMonitorFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    /**
     * The 9 passed to the superclass is the number of observable fields this binding can track,
     * matching local field ids 0 to 8 used by updateRegistration and onFieldChange.
     */
    private ClientMonitorFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 9
            , (CardViewButton) bindings[10]
            , (TextView) bindings[11]
            , (RetailInputFieldView) bindings[5]
            , (TextView) bindings[13]
            , (SimpleDraweeView) bindings[4]
            , (CardViewButton) bindings[8]
            , (RecyclerView) bindings[9]
            , (TextView) bindings[16]
            , (RetailSpinnerWithArrowView) bindings[6]
            , (TextView) bindings[14]
            , (RetailSpinnerWithArrowView) bindings[7]
            , (TextView) bindings[15]
            , (RetailToolbar) bindings[1]
            );
        // Clears each view's tag, which held the marker mapBindings used to find it in the layout.
        this.clientMonitorAuthBtn.setTag(null);
        this.clientMonitorAuthBtnIcon.setTag(null);
        this.clientMonitorCommentEdit.setTag(null);
        this.clientMonitorImage.setTag(null);
        this.clientMonitorSalesPointBtn.setTag(null);
        this.clientMonitorSalesPointList.setTag(null);
        this.clientMonitorScreenModeMenu.setTag(null);
        this.clientMonitorScreenOrientationMenu.setTag(null);
        this.clientMonitorToolbar.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (FrameLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (CardViewButton) bindings[3];
        this.mboundView3.setTag(null);
        // Tags root with this binding so the binding can be found from the view later.
        setRootTag(root);
        // Queues the first full pass; no view-model value reaches the views until executeBindings
        // runs.
        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x400 alone, which is still a full refresh because every
     * section mask in executeBindings contains 0x400; it is also the only bit that attaches the
     * inverse text listener.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set; since executeBindings clears the mask, it returns
     * false after a pass until a setter or an observable change marks a bit again.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.viewModel is accepted; any other id returns false and changes nothing. The cast
     * throws ClassCastException if variable is not a ClientMonitorVM, while null is passed through
     * and clears the view model.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ClientMonitorVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model and sets 0x200, which is in every section mask, so the next pass re-reads
     * all properties and moves every observer to the new model's fields. The text listener is not
     * reattached because that needs 0x400. A null model makes the pass write null or false into
     * every bound view.
     */
    @Override
    public void setViewModel(@Nullable ClientMonitorVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * localFieldId is the index an observable was registered under by updateRegistration, and it
     * picks which handler marks its bit. Unknown ids return false, meaning no rebind. The casts
     * hold as long as each id is only ever registered with the observable type read for it in
     * executeBindings.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case sFlagLocalFieldViewModelDeviceImage :
                return onChangeViewModelDeviceImage((ObservableString) object, fieldId);
            case sFlagLocalFieldViewModelSelectedOrientationMenuItem :
                return onChangeViewModelSelectedOrientationMenuItem((ObservableField<ScreenOrientationMenuItem>) object, fieldId);
            case sFlagLocalFieldViewModelDeviceName :
                return onChangeViewModelDeviceName((ObservableString) object, fieldId);
            case sFlagLocalFieldViewModelSalesPoints :
                return onChangeViewModelSalesPointsObservableField((ObservableField<List<SalePointVM>>) object, fieldId);
            case sFlagLocalFieldViewModelIsSuccessAuthorizationStatusIconVisible :
                return onChangeViewModelIsSuccessAuthorizationStatusIconVisible((ObservableBoolean) object, fieldId);
            case sFlagLocalFieldViewModelDeviceNameFieldError :
                return onChangeViewModelDeviceNameFieldError((ObservableBoolean) object, fieldId);
            case sFlagLocalFieldViewModelSelectedScreenModeMenuItem :
                return onChangeViewModelSelectedScreenModeMenuItem((ObservableField<ScreenModeMenuItem>) object, fieldId);
            case sFlagLocalFieldViewModelIsLoading :
                return onChangeViewModelIsLoading((ObservableBoolean) object, fieldId);
            case sFlagLocalFieldViewModelAuthorizationBtnText :
                return onChangeViewModelAuthorizationBtnText((ObservableString) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler acts only on BR._all, the id reported when the whole observable changes, and
     * returns false for any other id. For example, setting deviceImage sets bit 0x1, and the next
     * pass refreshes only the image, because 0x1 falls only inside the section mask 0x601.
     */
    private boolean onChangeViewModelDeviceImage(ObservableString ViewModelDeviceImage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedOrientationMenuItem(ObservableField<ScreenOrientationMenuItem> ViewModelSelectedOrientationMenuItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDeviceName(ObservableString ViewModelDeviceName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSalesPointsObservableField(ObservableField<List<SalePointVM>> ViewModelSalesPointsObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsSuccessAuthorizationStatusIconVisible(ObservableBoolean ViewModelIsSuccessAuthorizationStatusIconVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDeviceNameFieldError(ObservableBoolean ViewModelDeviceNameFieldError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedScreenModeMenuItem(ObservableField<ScreenModeMenuItem> ViewModelSelectedScreenModeMenuItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(ObservableBoolean ViewModelIsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Last tracked field, bit 0x100, checked by section mask 0x700, which sets the authorization
     * button text.
     */
    private boolean onChangeViewModelAuthorizationBtnText(ObservableString ViewModelAuthorizationBtnText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases: first it reads values from the view model for each dirty section,
     * moving observers to the current observables as it goes, then it writes those values into the
     * views. Each section mask is 0x600 plus one property bit, so a single observable change
     * refreshes only its own views, while setViewModel or invalidateAll refreshes all of them.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared in one locked step, so a change that arrives during this
        // pass sets a new bit for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ClientMonitorVM viewModel = mViewModel;
        // Locals start as null or false and keep those values when viewModel is null. A view is
        // written only by the block whose mask matches a read block that ran, so defaults from
        // skipped sections never reach a view.
        Function0Impl viewModelCloseScreen = null;
        Function0Impl1 viewModelOnSalesPointScreenClicked = null;
        Function0Impl2 viewModelOnEnterAuthorizationCodeBtnClicked = null;
        Function1<View, Unit> viewModelOnRemoveDeviceClicked = null;
        Function1<View, Unit> viewModelOnApplyChangesClicked = null;
        boolean viewModelIsRemoveDeviceButtonVisible = false;
        ObservableString viewModelDeviceImage = null;
        String viewModelDeviceImageGet = null;
        ObservableField<ScreenOrientationMenuItem> viewModelSelectedOrientationMenuItem = null;
        ScreenOrientationMenuItem viewModelSelectedOrientationMenuItemGet = null;
        ObservableString viewModelDeviceName = null;
        String viewModelDeviceNameGet = null;
        ObservableField<List<SalePointVM>> viewModelSalesPointsObservableField = null;
        List<SalePointVM> viewModelSalesPointsObservableFieldGet = null;
        ObservableBoolean viewModelIsSuccessAuthorizationStatusIconVisible = null;
        boolean viewModelIsSuccessAuthorizationStatusIconVisibleGet = false;
        ObservableBoolean viewModelDeviceNameFieldError = null;
        boolean viewModelDeviceNameFieldErrorGet = false;
        ObservableField<ScreenModeMenuItem> viewModelSelectedScreenModeMenuItem = null;
        ScreenModeMenuItem viewModelSelectedScreenModeMenuItemGet = null;
        ObservableBoolean viewModelIsLoading = null;
        boolean viewModelIsLoadingGet = false;
        ObservableString viewModelAuthorizationBtnText = null;
        String viewModelAuthorizationBtnTextGet = null;

        // 0x7ff covers all eleven bits; with none of them set there is nothing to read.
        if ((dirtyFlags & 0x7ffL) != 0) {

            // Runs only when the view model itself changed or a full refresh was requested,
            // because the click actions and the remove-button visibility are plain getters that
            // cannot notify observers.
            if ((dirtyFlags & 0x600L) != 0) {

                // setValue retargets each cached adapter to viewModel, so click listeners attached
                // on earlier passes now call into the current model.
                if (viewModel != null) {
                    // read viewModel::closeScreen
                    viewModelCloseScreen = ((closeScreenFunction == null) ? (closeScreenFunction = new Function0Impl()) : closeScreenFunction).setValue(viewModel);
                    // read viewModel::onSalesPointScreenClicked
                    viewModelOnSalesPointScreenClicked = ((salesPointScreenClickedFunction == null) ? (salesPointScreenClickedFunction = new Function0Impl1()) : salesPointScreenClickedFunction).setValue(viewModel);
                    // read viewModel.onRemoveDeviceClicked
                    viewModelOnRemoveDeviceClicked = viewModel.getOnRemoveDeviceClicked();
                    // read viewModel::onEnterAuthorizationCodeBtnClicked
                    viewModelOnEnterAuthorizationCodeBtnClicked = ((enterAuthorizationCodeBtnClickedFunction == null) ? (enterAuthorizationCodeBtnClickedFunction = new Function0Impl2()) : enterAuthorizationCodeBtnClickedFunction).setValue(viewModel);
                    // read viewModel.onApplyChangesClicked
                    viewModelOnApplyChangesClicked = viewModel.getOnApplyChangesClicked();
                    // read viewModel.isRemoveDeviceButtonVisible()
                    viewModelIsRemoveDeviceButtonVisible = viewModel.isRemoveDeviceButtonVisible();
                }
            }
            // updateRegistration moves the observer for local field 0 to the current deviceImage
            // and drops the old one; with a null viewModel it receives null, only unregisters, and
            // the image is then given null.
            if ((dirtyFlags & 0x601L) != 0) {

                if (viewModel != null) {
                    // read viewModel.deviceImage
                    viewModelDeviceImage = viewModel.getDeviceImage();
                }
                updateRegistration(sFlagLocalFieldViewModelDeviceImage, viewModelDeviceImage);

                if (viewModelDeviceImage != null) {
                    // read viewModel.deviceImage.get()
                    viewModelDeviceImageGet = viewModelDeviceImage.get();
                }
            }
            if ((dirtyFlags & 0x602L) != 0) {

                if (viewModel != null) {
                    // read viewModel.selectedOrientationMenuItem
                    viewModelSelectedOrientationMenuItem = viewModel.getSelectedOrientationMenuItem();
                }
                updateRegistration(sFlagLocalFieldViewModelSelectedOrientationMenuItem, viewModelSelectedOrientationMenuItem);

                if (viewModelSelectedOrientationMenuItem != null) {
                    // read viewModel.selectedOrientationMenuItem.get()
                    viewModelSelectedOrientationMenuItemGet = viewModelSelectedOrientationMenuItem.get();
                }
            }
            // Example: typing in the field sets deviceName, its handler sets 0x4, and 0x4 & 0x604
            // is nonzero, so this read and the setText below run; 0x4 & 0x601 is zero, so the
            // image block is skipped.
            if ((dirtyFlags & 0x604L) != 0) {

                if (viewModel != null) {
                    // read viewModel.deviceName
                    viewModelDeviceName = viewModel.getDeviceName();
                }
                updateRegistration(sFlagLocalFieldViewModelDeviceName, viewModelDeviceName);

                if (viewModelDeviceName != null) {
                    // read viewModel.deviceName.get()
                    viewModelDeviceNameGet = viewModelDeviceName.get();
                }
            }
            // The list is read as a whole, so a rebind follows only when the field is set to a
            // different list, not when the same list is changed in place.
            if ((dirtyFlags & 0x608L) != 0) {

                if (viewModel != null) {
                    // read viewModel.salesPointsObservableField
                    viewModelSalesPointsObservableField = viewModel.getSalesPointsObservableField();
                }
                updateRegistration(sFlagLocalFieldViewModelSalesPoints, viewModelSalesPointsObservableField);

                if (viewModelSalesPointsObservableField != null) {
                    // read viewModel.salesPointsObservableField.get()
                    viewModelSalesPointsObservableFieldGet = viewModelSalesPointsObservableField.get();
                }
            }
            if ((dirtyFlags & 0x610L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isSuccessAuthorizationStatusIconVisible
                    viewModelIsSuccessAuthorizationStatusIconVisible = viewModel.isSuccessAuthorizationStatusIconVisible();
                }
                updateRegistration(sFlagLocalFieldViewModelIsSuccessAuthorizationStatusIconVisible, viewModelIsSuccessAuthorizationStatusIconVisible);

                if (viewModelIsSuccessAuthorizationStatusIconVisible != null) {
                    // read viewModel.isSuccessAuthorizationStatusIconVisible.get()
                    viewModelIsSuccessAuthorizationStatusIconVisibleGet = viewModelIsSuccessAuthorizationStatusIconVisible.get();
                }
            }
            if ((dirtyFlags & 0x620L) != 0) {

                if (viewModel != null) {
                    // read viewModel.deviceNameFieldError
                    viewModelDeviceNameFieldError = viewModel.getDeviceNameFieldError();
                }
                updateRegistration(sFlagLocalFieldViewModelDeviceNameFieldError, viewModelDeviceNameFieldError);

                if (viewModelDeviceNameFieldError != null) {
                    // read viewModel.deviceNameFieldError.get()
                    viewModelDeviceNameFieldErrorGet = viewModelDeviceNameFieldError.get();
                }
            }
            if ((dirtyFlags & 0x640L) != 0) {

                if (viewModel != null) {
                    // read viewModel.selectedScreenModeMenuItem
                    viewModelSelectedScreenModeMenuItem = viewModel.getSelectedScreenModeMenuItem();
                }
                updateRegistration(sFlagLocalFieldViewModelSelectedScreenModeMenuItem, viewModelSelectedScreenModeMenuItem);

                if (viewModelSelectedScreenModeMenuItem != null) {
                    // read viewModel.selectedScreenModeMenuItem.get()
                    viewModelSelectedScreenModeMenuItemGet = viewModelSelectedScreenModeMenuItem.get();
                }
            }
            if ((dirtyFlags & 0x680L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.isLoading();
                }
                updateRegistration(sFlagLocalFieldViewModelIsLoading, viewModelIsLoading);

                if (viewModelIsLoading != null) {
                    // read viewModel.isLoading.get()
                    viewModelIsLoadingGet = viewModelIsLoading.get();
                }
            }
            // 0x700 is 0x600 plus bit 0x100, the authorization button text.
            if ((dirtyFlags & 0x700L) != 0) {

                if (viewModel != null) {
                    // read viewModel.authorizationBtnText
                    viewModelAuthorizationBtnText = viewModel.getAuthorizationBtnText();
                }
                updateRegistration(sFlagLocalFieldViewModelAuthorizationBtnText, viewModelAuthorizationBtnText);

                if (viewModelAuthorizationBtnText != null) {
                    // read viewModel.authorizationBtnText.get()
                    viewModelAuthorizationBtnTextGet = viewModelAuthorizationBtnText.get();
                }
            }
        }
        // Writes start here; each block uses the same mask as its read block, so a view is written
        // only when its value was read in this pass.
        if ((dirtyFlags & 0x700L) != 0) {

            this.clientMonitorAuthBtn.setText(viewModelAuthorizationBtnTextGet);
        }
        // With a null viewModel every action passed here is null, and the remove view is given
        // false for visibility.
        if ((dirtyFlags & 0x600L) != 0) {

            BindingUtilsKtKt.setActionOnClick(this.clientMonitorAuthBtn, viewModelOnEnterAuthorizationCodeBtnClicked);
            BindingUtilsKtKt.setActionOnClick(this.clientMonitorSalesPointBtn, viewModelOnSalesPointScreenClicked);
            // This BindingUtilsKtKt comes from a different package than the imported one, which is
            // why its name is written in full.
            ru.gardetra.retail.common.BindingUtilsKtKt.setOnCloseButtonClick(this.clientMonitorToolbar, viewModelCloseScreen);
            BindingKt.setClickListenerWithDoubleClickPreventer(this.mboundView2, viewModelOnRemoveDeviceClicked);
            BindingAdapters.isVisibilityOrGone(this.mboundView2, viewModelIsRemoveDeviceButtonVisible);
            BindingKt.setClickListenerWithDoubleClickPreventer(this.mboundView3, viewModelOnApplyChangesClicked);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            BindingAdapters.isVisibilityOrGone(this.clientMonitorAuthBtnIcon, viewModelIsSuccessAuthorizationStatusIconVisibleGet);
        }
        // Only the deviceName value goes into the field here; edits coming back from the field are
        // handled by the inverse listener attached below.
        if ((dirtyFlags & 0x604L) != 0) {

            RetailInputFieldViewBinder.setText(this.clientMonitorCommentEdit, viewModelDeviceNameGet);
        }
        // Only 0x400, set by invalidateAll, attaches the inverse text listener, so it is attached
        // on full refreshes and not on each view-model change.
        if ((dirtyFlags & 0x400L) != 0) {

            RetailInputFieldViewBinder.setListener(this.clientMonitorCommentEdit, this.clientMonitorCommentEditandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            // Fully qualified because a different BindingAdapters class is imported; it receives
            // the current deviceNameFieldError value.
            ru.gardetra.retail.common.view.BindingAdapters.setErrorOrEditableState(this.clientMonitorCommentEdit, viewModelDeviceNameFieldErrorGet);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            BindingKt.setImageUrl(this.clientMonitorImage, viewModelDeviceImageGet);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            // Gives the sales point list to the RecyclerView; null is passed when the model or its
            // field is null.
            ru.gardetra.retail.common.BindingUtilsKtKt.setItems(this.clientMonitorSalesPointList, viewModelSalesPointsObservableFieldGet);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            // Selects the screen mode item in its spinner; null is passed when there is no model
            // or no selection.
            SpinnerViewExtensionsKt.setSelectedItem(this.clientMonitorScreenModeMenu, viewModelSelectedScreenModeMenuItemGet);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            SpinnerViewExtensionsKt.setSelectedItem(this.clientMonitorScreenOrientationMenu, viewModelSelectedOrientationMenuItemGet);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            // Shows or hides the frame at slot 12 according to isLoading.
            BindingAdapters.isVisibilityOrGone(this.mboundView12, viewModelIsLoadingGet);
        }
    }
    // Inner classes
    public  static class Function0Impl implements Function0<Unit>  {
        private ClientMonitorVM value;
        /**
         * Points the adapter at a model and returns itself, or returns null for a null model, so
         * binding adapters then receive no action.
         */
        public  Function0Impl setValue(ClientMonitorVM value) {
            this.value = value;
            return ((value == null) ? null : this);
        }
        /**
         * Calls closeScreen on the model stored by the last setValue and returns null as the Unit
         * result.
         */
        @Override
        public  Unit invoke() {
            value.closeScreen();
            return null;
        }
    }
    /**
     * Same pattern as Function0Impl, but calls onSalesPointScreenClicked on the stored model.
     */
    public  static class Function0Impl1 implements Function0<Unit>  {
        private ClientMonitorVM value;
        public  Function0Impl1 setValue(ClientMonitorVM value) {
            this.value = value;
            return ((value == null) ? null : this);
        }
        @Override
        public  Unit invoke() {
            value.onSalesPointScreenClicked();
            return null;
        }
    }
    /**
     * Same pattern as Function0Impl, but calls onEnterAuthorizationCodeBtnClicked on the stored
     * model.
     */
    public  static class Function0Impl2 implements Function0<Unit>  {
        private ClientMonitorVM value;
        public  Function0Impl2 setValue(ClientMonitorVM value) {
            this.value = value;
            return ((value == null) ? null : this);
        }
        @Override
        public  Unit invoke() {
            value.onEnterAuthorizationCodeBtnClicked();
            return null;
        }
    }
}
