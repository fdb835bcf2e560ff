/*
 * Binds a ProductionMonitorVM to the production monitor settings screen. It maps 28 views from the
 * layout, watches 15 observable fields of the view model, and pushes their values, click actions
 * and visibility into the views. Changes arrive through onFieldChange, which sets one bit per
 * field in mDirtyFlags; setViewModel sets bit 0x8000 and invalidateAll sets bit 0x10000.
 * executeBindings then takes and clears those bits under the lock, rereads only the view model
 * parts whose bits are set, re-registers listeners on the observables it read, and updates only
 * the matching views. One path runs the other way: edits in productionMonitorCommentEdit are
 * written back into viewModel.deviceName.
 */
package ru.gardetra.sbis.retail.production_monitor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.gardetra.sbis.retail.production_monitor.BR;
import ru.gardetra.sbis.retail.production_monitor.R;

/**
 * Concrete binding for the fragment layout. The superclass holds the 24 view references passed in
 * the constructor and the inherited mViewModel field that this class reads and writes.
 */
public class ProductionMonitorFragmentBindingImpl extends ProductionMonitorFragmentBinding  {

    /**
     * Null because the layout includes no other layouts, so mapBindings has no child bindings to
     * create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to their slot in the bindings array for views that carry no binding tag, so
     * mapBindings finds slots 19 to 27 by id lookup rather than by tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each pair is layout id to array index. None of these nine views is ever updated by
        // executeBindings; they are only handed to the superclass constructor.
        sViewsWithIds.put(R.id.production_monitor_comment_title, 19);
        sViewsWithIds.put(R.id.production_monitor_screen_mode_title, 20);
        sViewsWithIds.put(R.id.production_monitor_sales_point_title, 21);
        sViewsWithIds.put(R.id.production_monitor_dashes_photo_menu_title, 22);
        sViewsWithIds.put(R.id.production_monitor_notification_title, 23);
        sViewsWithIds.put(R.id.production_monitor_group_option_title, 24);
        sViewsWithIds.put(R.id.production_monitor_sort_title, 25);
        sViewsWithIds.put(R.id.production_monitor_order_mode_preffix, 26);
        sViewsWithIds.put(R.id.production_monitor_dish_status_preffix, 27);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @NonNull
    private final androidx.constraintlayout.widget.Group orderColumnOptionGroup;
    @NonNull
    private final android.widget.FrameLayout loadingLayout;
    @NonNull
    private final ru.gardetra.sbis.design.retail_views.card_button.CardViewButton applyChangesButton;
    // listeners
    private Function0Impl mViewModelOnSalesPointScreenClickedKotlinJvmFunctionsFunction0;
    /**
     * Cached Function0 stubs, null until the first pass with a non-null view model. They are
     * reused across rebinds, so a view model swap re-points an existing stub through setValue
     * instead of allocating a new one.
     */
    private Function0Impl1 mViewModelCloseScreenKotlinJvmFunctionsFunction0;
    private Function0Impl2 mViewModelOnEnterAuthorizationCodeBtnClickedKotlinJvmFunctionsFunction0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener productionMonitorCommentEditandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the comment edit field reports a text change. It copies the field's current
        // text into viewModel.deviceName, which is the reverse of the deviceName-to-text binding
        // applied in executeBindings.
        @Override
        public void onChange() {
            // Inverse of viewModel.deviceName.get()
            //         is viewModel.deviceName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = productionMonitorCommentEdit.getText();
            // localize variables for thread safety
            // viewModel.deviceName != null
            boolean viewModelDeviceNameJavaLangObjectNull = false;
            // viewModel.deviceName.get()
            ru.gardetra.sbis.common.util.ObservableString viewModelDeviceName = null;
            // viewModel
            ru.gardetra.sbis.retail.production_monitor.view.ProductionMonitorVM viewModel = mViewModel;


            // mViewModel is read once into a local and each link of the chain is null-checked. A
            // null view model or a null deviceName observable therefore makes the edit a silent
            // no-op instead of throwing.
            viewModelDeviceNameJavaLangObjectNull = (viewModel) != (null);
            if (viewModelDeviceNameJavaLangObjectNull) {


                viewModelDeviceName = viewModel.getDeviceName();

                viewModelDeviceNameJavaLangObjectNull = (viewModelDeviceName) != (null);
                if (viewModelDeviceNameJavaLangObjectNull) {




                    // Any notification this set raises reaches onFieldChange as local id 5,
                    // through the registration made in executeBindings, and marks bit 0x20.
                    viewModelDeviceName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // Dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Public entry point. mapBindings walks root and fills a 28-slot array, finding tagged views
     * and the nine id-mapped views from sViewsWithIds; the private constructor then unpacks that
     * array.
     */
    public ProductionMonitorFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ProductionMonitorFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 15 is the number of local observable ids, 0 to 14, for which the superclass keeps
        // listener slots. It must match the cases in onFieldChange and the ids passed to
        // updateRegistration in executeBindings.
        super(bindingComponent, root, 15
            , (ru.gardetra.sbis.design.retail_views.card_button.CardViewButton) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (ru.gardetra.sbis.design.retail_views.input_view.RetailInputFieldView) bindings[5]
            , (android.widget.TextView) bindings[19]
            , (ru.gardetra.retail.common.view.retail_spinner_view.view.RetailSpinnerWithArrowView) bindings[9]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[27]
            , (ru.gardetra.retail.common.view.retail_spinner_view.view.RetailSpinnerWithArrowView) bindings[11]
            , (android.widget.TextView) bindings[24]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[4]
            , (ru.gardetra.retail.common.view.retail_spinner_view.view.RetailSpinnerWithArrowView) bindings[10]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[26]
            , (ru.gardetra.sbis.design.retail_views.card_button.CardViewButton) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[21]
            , (ru.gardetra.retail.common.view.retail_spinner_view.view.RetailSpinnerWithArrowView) bindings[6]
            , (android.widget.TextView) bindings[20]
            , (ru.gardetra.retail.common.view.retail_spinner_view.view.RetailSpinnerWithArrowView) bindings[12]
            , (android.widget.TextView) bindings[25]
            , (ru.gardetra.retail.common.view.RetailToolbar) bindings[1]
            );
        // Views bound here but not exposed by the superclass are kept in private fields. Slots 0,
        // 14, 18 and 3 hold the root, the order column group, the loading overlay and the apply
        // button.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clearing the tag removes the marker that mapBindings used to locate this bound view.
        this.rootLayout.setTag(null);
        this.orderColumnOptionGroup = (androidx.constraintlayout.widget.Group) bindings[14];
        this.orderColumnOptionGroup.setTag(null);
        this.loadingLayout = (android.widget.FrameLayout) bindings[18];
        this.loadingLayout.setTag(null);
        this.applyChangesButton = (ru.gardetra.sbis.design.retail_views.card_button.CardViewButton) bindings[3];
        this.applyChangesButton.setTag(null);
        // The views exposed by the superclass have their binding tags cleared the same way.
        this.productionMonitorAuthBtn.setTag(null);
        this.productionMonitorAuthBtnIcon.setTag(null);
        this.productionMonitorCommentEdit.setTag(null);
        this.productionMonitorDashesMenu.setTag(null);
        this.productionMonitorDishStatus.setTag(null);
        this.productionMonitorGroupOptionMenu.setTag(null);
        this.productionMonitorImage.setTag(null);
        this.productionMonitorNotificationMenu.setTag(null);
        this.productionMonitorOrderMode.setTag(null);
        this.productionMonitorSalesPointBtn.setTag(null);
        this.productionMonitorSalesPointList.setTag(null);
        this.productionMonitorSalesPointRemoveBtn.setTag(null);
        this.productionMonitorScreenModeMenu.setTag(null);
        this.productionMonitorSortMenu.setTag(null);
        this.productionMonitorToolbar.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with the full-refresh bit and
        // schedules the first pass, so every view gets its value on the first executeBindings.
        invalidateAll();
    }

    /**
     * Marks the whole layout stale. Assigning 0x10000, rather than OR-ing it in, loses nothing:
     * every mask tested in executeBindings includes 0x10000, so this bit alone selects every read
     * and every view update, including the one-time attachment of the text-change listener.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10000L;
        }
        // Called outside the lock; it schedules the pass that consumes the flags just set.
        requestRebind();
    }

    /**
     * Reports whether any dirty bit is still waiting for executeBindings. With no included layouts
     * there are no child bindings to ask as well.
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
     * Generic setter used when a variable is set by id. Only BR.viewModel is accepted; any other
     * id returns false and changes nothing. A value of the wrong type fails the cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ru.gardetra.sbis.retail.production_monitor.view.ProductionMonitorVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Replaces the view model and marks bit 0x8000. Every read mask in executeBindings includes
     * 0x8000, so the next pass rereads all fields from the new model, and updateRegistration moves
     * each listener from the old model's observables to the new ones.
     */
    @Override
    public void setViewModel(@Nullable ru.gardetra.sbis.retail.production_monitor.view.ProductionMonitorVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        // notifyPropertyChanged tells observers of this binding's own viewModel property about the
        // swap; requestRebind then schedules the view update.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Dispatch point for every registered observable. localFieldId is the id that was given to
     * updateRegistration in executeBindings, and each case casts the observable to the type
     * registered under that id. Returning true asks the superclass for a rebind; an unknown id
     * returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id to bit map: 0 photo 0x1, 1 sorting 0x2, 2 dish statuses 0x4, 3 order column 0x8, 4
        // order column visibility 0x10, 5 device name 0x20, 6 sales points 0x40, 7 loading 0x80, 8
        // auth text 0x100, 9 device image 0x200, 10 notification 0x400, 11 grouping 0x800, 12 auth
        // icon 0x1000, 13 name error 0x2000, 14 screen mode 0x4000. Each bit is 1 shifted left by
        // the id.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectedPhotoMenuItem((androidx.databinding.ObservableField<ru.gardetra.sbis.retail.production_monitor.items.CookPhotoMenuItem>) object, fieldId);
            case 1 :
                return onChangeViewModelSelectedSortingMenuItem((androidx.databinding.ObservableField<ru.gardetra.sbis.retail.production_monitor.items.SortingMenuItem>) object, fieldId);
            case 2 :
                return onChangeViewModelDishStatusMenuItems((androidx.databinding.ObservableField<java.util.List<ru.gardetra.sbis.retail.production_monitor.items.DishStatusWithState>>) object, fieldId);
            case 3 :
                return onChangeViewModelSelectedOrderColumnItem((androidx.databinding.ObservableField<ru.gardetra.sbis.retail.production_monitor.items.OrderColumnMenuModel>) object, fieldId);
            case 4 :
                return onChangeViewModelIsOrderColumnOptionVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelDeviceName((ru.gardetra.sbis.common.util.ObservableString) object, fieldId);
            case 6 :
                return onChangeViewModelSalesPointsObservableField((androidx.databinding.ObservableField<java.util.List<ru.gardetra.sbis.retail.monitor_common.items.SalePointVM>>) object, fieldId);
            case 7 :
                return onChangeViewModelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelAuthorizationBtnText((ru.gardetra.sbis.common.util.ObservableString) object, fieldId);
            case 9 :
                return onChangeViewModelDeviceImage((ru.gardetra.sbis.common.util.ObservableString) object, fieldId);
            case 10 :
                return onChangeViewModelSelectedNotificationMenuItem((androidx.databinding.ObservableField<ru.gardetra.sbis.retail.production_monitor.items.NotificationsMenuItem>) object, fieldId);
            case 11 :
                return onChangeViewModelSelectedGroupingMenuItem((androidx.databinding.ObservableField<ru.gardetra.sbis.retail.production_monitor.items.GroupingMenuItem>) object, fieldId);
            case 12 :
                return onChangeViewModelIsSuccessAuthorizationStatusIconVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 13 :
                return onChangeViewModelDeviceNameFieldError((androidx.databinding.ObservableBoolean) object, fieldId);
            case 14 :
                return onChangeViewModelSelectedScreenModeMenuItem((androidx.databinding.ObservableField<ru.gardetra.sbis.retail.monitor_common.items.ScreenModeMenuItem>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object notification, with fieldId BR._all, marks the field dirty. A
     * notification for any other property id returns false and triggers no rebind. Every handler
     * below follows this pattern with its own bit.
     */
    private boolean onChangeViewModelSelectedPhotoMenuItem(androidx.databinding.ObservableField<ru.gardetra.sbis.retail.production_monitor.items.CookPhotoMenuItem> ViewModelSelectedPhotoMenuItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Example: the selected photo item changes and bit 0x1 is set. In the next
            // executeBindings only the mask 0x18001 matches, so only productionMonitorDashesMenu
            // is updated.
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedSortingMenuItem(androidx.databinding.ObservableField<ru.gardetra.sbis.retail.production_monitor.items.SortingMenuItem> ViewModelSelectedSortingMenuItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDishStatusMenuItems(androidx.databinding.ObservableField<java.util.List<ru.gardetra.sbis.retail.production_monitor.items.DishStatusWithState>> ViewModelDishStatusMenuItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedOrderColumnItem(androidx.databinding.ObservableField<ru.gardetra.sbis.retail.production_monitor.items.OrderColumnMenuModel> ViewModelSelectedOrderColumnItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsOrderColumnOptionVisible(androidx.databinding.ObservableBoolean ViewModelIsOrderColumnOptionVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 drives only the edit field's text. The same field's error state has its own bit,
     * 0x2000, so the two update independently.
     */
    private boolean onChangeViewModelDeviceName(ru.gardetra.sbis.common.util.ObservableString ViewModelDeviceName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSalesPointsObservableField(androidx.databinding.ObservableField<java.util.List<ru.gardetra.sbis.retail.monitor_common.items.SalePointVM>> ViewModelSalesPointsObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 reaches only the loading overlay's visibility.
     */
    private boolean onChangeViewModelIsLoading(androidx.databinding.ObservableBoolean ViewModelIsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAuthorizationBtnText(ru.gardetra.sbis.common.util.ObservableString ViewModelAuthorizationBtnText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDeviceImage(ru.gardetra.sbis.common.util.ObservableString ViewModelDeviceImage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedNotificationMenuItem(androidx.databinding.ObservableField<ru.gardetra.sbis.retail.production_monitor.items.NotificationsMenuItem> ViewModelSelectedNotificationMenuItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedGroupingMenuItem(androidx.databinding.ObservableField<ru.gardetra.sbis.retail.production_monitor.items.GroupingMenuItem> ViewModelSelectedGroupingMenuItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 controls only the authorization icon's visibility.
     */
    private boolean onChangeViewModelIsSuccessAuthorizationStatusIconVisible(androidx.databinding.ObservableBoolean ViewModelIsSuccessAuthorizationStatusIconVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDeviceNameFieldError(androidx.databinding.ObservableBoolean ViewModelDeviceNameFieldError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x4000 is the highest per-field bit. The two bits above it, 0x8000 and 0x10000, belong to
     * setViewModel and invalidateAll.
     */
    private boolean onChangeViewModelSelectedScreenModeMenuItem(androidx.databinding.ObservableField<ru.gardetra.sbis.retail.monitor_common.items.ScreenModeMenuItem> ViewModelSelectedScreenModeMenuItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs the pending update in two phases. First it reads from the view model every value whose
     * mask matches the captured flags, then it applies those values to the matching views. A bit
     * set by another thread while this runs lands in the cleared mDirtyFlags and is handled on the
     * next pass, not lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the same lock the setters use, so each set bit is
        // consumed by exactly one pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals default to null or false. If mViewModel is null while a block runs, the views
        // receive those defaults. A skipped block's value is never written, because each view
        // update repeats its read block's mask.
        java.lang.String viewModelDeviceImageAndroidX_databindingObservableFieldGetJavaLangString = null;
        boolean viewModelDeviceNameFieldErrorVar = false;
        boolean viewModelIsSuccessAuthorizationStatusIconVisibleVar = false;
        boolean viewModelIsOrderColumnOptionVisibleVar = false;
        androidx.databinding.ObservableBoolean viewModelDeviceNameFieldError = null;
        androidx.databinding.ObservableField<ru.gardetra.sbis.retail.production_monitor.items.SortingMenuItem> viewModelSelectedSortingMenuItem = null;
        androidx.databinding.ObservableField<java.util.List<ru.gardetra.sbis.retail.production_monitor.items.DishStatusWithState>> viewModelDishStatusMenuItems = null;
        ru.gardetra.sbis.retail.production_monitor.view.ProductionMonitorVM viewModel = mViewModel;
        androidx.databinding.ObservableField<ru.gardetra.sbis.retail.production_monitor.items.CookPhotoMenuItem> viewModelSelectedPhotoMenuItem = null;
        java.util.List<ru.gardetra.sbis.retail.production_monitor.items.DishStatusWithState> viewModelDishStatusMenuItemsAndroidX_databindingObservableFieldGetJavaUtilList = null;
        androidx.databinding.ObservableBoolean viewModelIsOrderColumnOptionVisible = null;
        androidx.databinding.ObservableField<ru.gardetra.sbis.retail.production_monitor.items.NotificationsMenuItem> viewModelSelectedNotificationMenuItem = null;
        java.util.List<ru.gardetra.sbis.retail.monitor_common.items.SalePointVM> viewModelSalesPointsObservableFieldAndroidX_databindingObservableFieldGetJavaUtilList = null;
        androidx.databinding.ObservableField<ru.gardetra.sbis.retail.production_monitor.items.OrderColumnMenuModel> viewModelSelectedOrderColumnItem = null;
        androidx.databinding.ObservableBoolean viewModelIsSuccessAuthorizationStatusIconVisible = null;
        androidx.databinding.ObservableField<java.util.List<ru.gardetra.sbis.retail.monitor_common.items.SalePointVM>> viewModelSalesPointsObservableField = null;
        androidx.databinding.ObservableBoolean viewModelIsLoading = null;
        ru.gardetra.sbis.common.util.ObservableString viewModelDeviceName = null;
        ru.gardetra.sbis.common.util.ObservableString viewModelAuthorizationBtnText = null;
        ru.gardetra.sbis.common.util.ObservableString viewModelDeviceImage = null;
        boolean viewModelIsLoadingVar = false;
        androidx.databinding.ObservableField<ru.gardetra.sbis.retail.monitor_common.items.ScreenModeMenuItem> viewModelSelectedScreenModeMenuItem = null;
        java.lang.String viewModelDeviceNameAndroidX_databindingObservableFieldGetJavaLangString = null;
        androidx.databinding.ObservableField<ru.gardetra.sbis.retail.production_monitor.items.GroupingMenuItem> viewModelSelectedGroupingMenuItem = null;
        ru.gardetra.sbis.retail.production_monitor.items.SortingMenuItem viewModelSelectedSortingMenuItemAndroidX_databindingObservableFieldGetJavaLangObject = null;
        ru.gardetra.sbis.retail.monitor_common.items.ScreenModeMenuItem viewModelSelectedScreenModeMenuItemAndroidX_databindingObservableFieldGetJavaLangObject = null;
        ru.gardetra.sbis.retail.production_monitor.items.NotificationsMenuItem viewModelSelectedNotificationMenuItemAndroidX_databindingObservableFieldGetJavaLangObject = null;
        ru.gardetra.sbis.retail.production_monitor.items.GroupingMenuItem viewModelSelectedGroupingMenuItemAndroidX_databindingObservableFieldGetJavaLangObject = null;
        java.lang.String viewModelAuthorizationBtnTextAndroidX_databindingObservableFieldGetJavaLangString = null;
        ru.gardetra.sbis.retail.production_monitor.items.CookPhotoMenuItem viewModelSelectedPhotoMenuItemAndroidX_databindingObservableFieldGetJavaLangObject = null;
        ru.gardetra.sbis.retail.production_monitor.items.OrderColumnMenuModel viewModelSelectedOrderColumnItemAndroidX_databindingObservableFieldGetJavaLangObject = null;
        Function0Impl viewModelOnSalesPointScreenClickedKotlinJvmFunctionsFunction0 = null;
        Function0Impl1 viewModelCloseScreenKotlinJvmFunctionsFunction0 = null;
        Function0Impl2 viewModelOnEnterAuthorizationCodeBtnClickedKotlinJvmFunctionsFunction0 = null;
        kotlin.jvm.functions.Function1<android.view.View, kotlin.Unit> viewModelOnOrderColumnMenuClicked = null;
        kotlin.jvm.functions.Function1<android.view.View, kotlin.Unit> viewModelOnRemoveDeviceClicked = null;
        kotlin.jvm.functions.Function1<android.view.View, kotlin.Unit> viewModelOnDishStatusMenuClicked = null;
        kotlin.jvm.functions.Function1<android.view.View, kotlin.Unit> viewModelOnApplyChangesClicked = null;
        boolean viewModelRemoveDeviceButtonVisible = false;

        // Every read block follows the same steps. It fetches the observable from the view model,
        // then calls updateRegistration with its local id so later changes route to onFieldChange;
        // a null observable drops the old registration. Finally it reads the current value if the
        // observable exists.
        if ((dirtyFlags & 0x18001L) != 0) {


                if (viewModel != null) {
                    // read viewModel.selectedPhotoMenuItem
                    viewModelSelectedPhotoMenuItem = viewModel.getSelectedPhotoMenuItem();
                }
            // Registration happens whenever the block runs, even if the value is unchanged. After
            // a view model swap, the new model's observable therefore replaces the old one under
            // id 0.
            updateRegistration(0, viewModelSelectedPhotoMenuItem);


                if (viewModelSelectedPhotoMenuItem != null) {
                    // read viewModel.selectedPhotoMenuItem.get()
                    viewModelSelectedPhotoMenuItemAndroidX_databindingObservableFieldGetJavaLangObject = viewModelSelectedPhotoMenuItem.get();
                }
        }
        // Sorting selection uses id 1 and bit 0x2; its value feeds productionMonitorSortMenu.
        if ((dirtyFlags & 0x18002L) != 0) {


                if (viewModel != null) {
                    // read viewModel.selectedSortingMenuItem
                    viewModelSelectedSortingMenuItem = viewModel.getSelectedSortingMenuItem();
                }
            updateRegistration(1, viewModelSelectedSortingMenuItem);


                if (viewModelSelectedSortingMenuItem != null) {
                    // read viewModel.selectedSortingMenuItem.get()
                    viewModelSelectedSortingMenuItemAndroidX_databindingObservableFieldGetJavaLangObject = viewModelSelectedSortingMenuItem.get();
                }
        }
        // Reads values that are not observable: the click callbacks and
        // isRemoveDeviceButtonVisible. Its mask holds only the view model and full-refresh bits. A
        // change to these inside an existing view model therefore reaches the views only when
        // setViewModel or invalidateAll runs again.
        if ((dirtyFlags & 0x18000L) != 0) {



                // The three method-reference stubs are created once and re-pointed with setValue.
                // This branch runs only for a non-null view model, so setValue returns the stub
                // itself here.
                if (viewModel != null) {
                    // read viewModel::onSalesPointScreenClicked
                    viewModelOnSalesPointScreenClickedKotlinJvmFunctionsFunction0 = (((mViewModelOnSalesPointScreenClickedKotlinJvmFunctionsFunction0 == null) ? (mViewModelOnSalesPointScreenClickedKotlinJvmFunctionsFunction0 = new Function0Impl()) : (mViewModelOnSalesPointScreenClickedKotlinJvmFunctionsFunction0)).setValue(viewModel));
                    // read viewModel.onOrderColumnMenuClicked
                    viewModelOnOrderColumnMenuClicked = viewModel.getOnOrderColumnMenuClicked();
                    // read viewModel.onRemoveDeviceClicked
                    viewModelOnRemoveDeviceClicked = viewModel.getOnRemoveDeviceClicked();
                    // read viewModel::closeScreen
                    viewModelCloseScreenKotlinJvmFunctionsFunction0 = (((mViewModelCloseScreenKotlinJvmFunctionsFunction0 == null) ? (mViewModelCloseScreenKotlinJvmFunctionsFunction0 = new Function0Impl1()) : (mViewModelCloseScreenKotlinJvmFunctionsFunction0)).setValue(viewModel));
                    // read viewModel::onEnterAuthorizationCodeBtnClicked
                    viewModelOnEnterAuthorizationCodeBtnClickedKotlinJvmFunctionsFunction0 = (((mViewModelOnEnterAuthorizationCodeBtnClickedKotlinJvmFunctionsFunction0 == null) ? (mViewModelOnEnterAuthorizationCodeBtnClickedKotlinJvmFunctionsFunction0 = new Function0Impl2()) : (mViewModelOnEnterAuthorizationCodeBtnClickedKotlinJvmFunctionsFunction0)).setValue(viewModel));
                    // read viewModel.onDishStatusMenuClicked
                    viewModelOnDishStatusMenuClicked = viewModel.getOnDishStatusMenuClicked();
                    // read viewModel.onApplyChangesClicked
                    viewModelOnApplyChangesClicked = viewModel.getOnApplyChangesClicked();
                    // read viewModel.isRemoveDeviceButtonVisible
                    viewModelRemoveDeviceButtonVisible = viewModel.isRemoveDeviceButtonVisible();
                }
        }
        // The dish status list observable uses id 2 and bit 0x4; the whole list is read and passed
        // on.
        if ((dirtyFlags & 0x18004L) != 0) {


                if (viewModel != null) {
                    // read viewModel.dishStatusMenuItems
                    viewModelDishStatusMenuItems = viewModel.getDishStatusMenuItems();
                }
            updateRegistration(2, viewModelDishStatusMenuItems);


                if (viewModelDishStatusMenuItems != null) {
                    // read viewModel.dishStatusMenuItems.get()
                    viewModelDishStatusMenuItemsAndroidX_databindingObservableFieldGetJavaUtilList = viewModelDishStatusMenuItems.get();
                }
        }
        // The order column selection uses id 3 and bit 0x8 and feeds productionMonitorOrderMode.
        if ((dirtyFlags & 0x18008L) != 0) {


                if (viewModel != null) {
                    // read viewModel.selectedOrderColumnItem
                    viewModelSelectedOrderColumnItem = viewModel.getSelectedOrderColumnItem();
                }
            updateRegistration(3, viewModelSelectedOrderColumnItem);


                if (viewModelSelectedOrderColumnItem != null) {
                    // read viewModel.selectedOrderColumnItem.get()
                    viewModelSelectedOrderColumnItemAndroidX_databindingObservableFieldGetJavaLangObject = viewModelSelectedOrderColumnItem.get();
                }
        }
        // Example: the order column visibility flips, and onFieldChange with id 4 sets 0x10.
        // dirtyFlags & 0x18010 is then non-zero, so the boolean is reread here and applied to
        // orderColumnOptionGroup below; no other block runs.
        if ((dirtyFlags & 0x18010L) != 0) {


                if (viewModel != null) {
                    // read viewModel.isOrderColumnOptionVisible
                    viewModelIsOrderColumnOptionVisible = viewModel.isOrderColumnOptionVisible();
                }
            updateRegistration(4, viewModelIsOrderColumnOptionVisible);


                if (viewModelIsOrderColumnOptionVisible != null) {
                    // read viewModel.isOrderColumnOptionVisible.get()
                    viewModelIsOrderColumnOptionVisibleVar = viewModelIsOrderColumnOptionVisible.get();
                }
        }
        // deviceName is read here for display; the same observable is written by the inverse
        // listener when the user edits the field.
        if ((dirtyFlags & 0x18020L) != 0) {


                if (viewModel != null) {
                    // read viewModel.deviceName
                    viewModelDeviceName = viewModel.getDeviceName();
                }
            updateRegistration(5, viewModelDeviceName);


                if (viewModelDeviceName != null) {
                    // read viewModel.deviceName.get()
                    viewModelDeviceNameAndroidX_databindingObservableFieldGetJavaLangString = viewModelDeviceName.get();
                }
        }
        // The sales point list uses id 6 and bit 0x40 and is passed whole to the RecyclerView.
        if ((dirtyFlags & 0x18040L) != 0) {


                if (viewModel != null) {
                    // read viewModel.salesPointsObservableField
                    viewModelSalesPointsObservableField = viewModel.getSalesPointsObservableField();
                }
            updateRegistration(6, viewModelSalesPointsObservableField);


                if (viewModelSalesPointsObservableField != null) {
                    // read viewModel.salesPointsObservableField.get()
                    viewModelSalesPointsObservableFieldAndroidX_databindingObservableFieldGetJavaUtilList = viewModelSalesPointsObservableField.get();
                }
        }
        if ((dirtyFlags & 0x18080L) != 0) {


                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.isLoading();
                }
            updateRegistration(7, viewModelIsLoading);


                if (viewModelIsLoading != null) {
                    // read viewModel.isLoading.get()
                    viewModelIsLoadingVar = viewModelIsLoading.get();
                }
        }
        // The authorization button text uses id 8 and bit 0x100 and is set directly as the
        // button's text.
        if ((dirtyFlags & 0x18100L) != 0) {


                if (viewModel != null) {
                    // read viewModel.authorizationBtnText
                    viewModelAuthorizationBtnText = viewModel.getAuthorizationBtnText();
                }
            updateRegistration(8, viewModelAuthorizationBtnText);


                if (viewModelAuthorizationBtnText != null) {
                    // read viewModel.authorizationBtnText.get()
                    viewModelAuthorizationBtnTextAndroidX_databindingObservableFieldGetJavaLangString = viewModelAuthorizationBtnText.get();
                }
        }
        // The device image string uses id 9 and bit 0x200 and is handed to setImageUrl for
        // productionMonitorImage.
        if ((dirtyFlags & 0x18200L) != 0) {


                if (viewModel != null) {
                    // read viewModel.deviceImage
                    viewModelDeviceImage = viewModel.getDeviceImage();
                }
            updateRegistration(9, viewModelDeviceImage);


                if (viewModelDeviceImage != null) {
                    // read viewModel.deviceImage.get()
                    viewModelDeviceImageAndroidX_databindingObservableFieldGetJavaLangString = viewModelDeviceImage.get();
                }
        }
        if ((dirtyFlags & 0x18400L) != 0) {


                if (viewModel != null) {
                    // read viewModel.selectedNotificationMenuItem
                    viewModelSelectedNotificationMenuItem = viewModel.getSelectedNotificationMenuItem();
                }
            updateRegistration(10, viewModelSelectedNotificationMenuItem);


                if (viewModelSelectedNotificationMenuItem != null) {
                    // read viewModel.selectedNotificationMenuItem.get()
                    viewModelSelectedNotificationMenuItemAndroidX_databindingObservableFieldGetJavaLangObject = viewModelSelectedNotificationMenuItem.get();
                }
        }
        if ((dirtyFlags & 0x18800L) != 0) {


                if (viewModel != null) {
                    // read viewModel.selectedGroupingMenuItem
                    viewModelSelectedGroupingMenuItem = viewModel.getSelectedGroupingMenuItem();
                }
            updateRegistration(11, viewModelSelectedGroupingMenuItem);


                if (viewModelSelectedGroupingMenuItem != null) {
                    // read viewModel.selectedGroupingMenuItem.get()
                    viewModelSelectedGroupingMenuItemAndroidX_databindingObservableFieldGetJavaLangObject = viewModelSelectedGroupingMenuItem.get();
                }
        }
        // Masks 0x19000, 0x1a000 and 0x1c000 follow the same pattern as the others: the field's
        // own bit (0x1000, 0x2000 or 0x4000) plus 0x18000.
        if ((dirtyFlags & 0x19000L) != 0) {


                if (viewModel != null) {
                    // read viewModel.isSuccessAuthorizationStatusIconVisible
                    viewModelIsSuccessAuthorizationStatusIconVisible = viewModel.isSuccessAuthorizationStatusIconVisible();
                }
            updateRegistration(12, viewModelIsSuccessAuthorizationStatusIconVisible);


                if (viewModelIsSuccessAuthorizationStatusIconVisible != null) {
                    // read viewModel.isSuccessAuthorizationStatusIconVisible.get()
                    viewModelIsSuccessAuthorizationStatusIconVisibleVar = viewModelIsSuccessAuthorizationStatusIconVisible.get();
                }
        }
        // The name error flag uses id 13 and feeds setErrorOrEditableState on the edit field.
        if ((dirtyFlags & 0x1a000L) != 0) {


                if (viewModel != null) {
                    // read viewModel.deviceNameFieldError
                    viewModelDeviceNameFieldError = viewModel.getDeviceNameFieldError();
                }
            updateRegistration(13, viewModelDeviceNameFieldError);


                if (viewModelDeviceNameFieldError != null) {
                    // read viewModel.deviceNameFieldError.get()
                    viewModelDeviceNameFieldErrorVar = viewModelDeviceNameFieldError.get();
                }
        }
        if ((dirtyFlags & 0x1c000L) != 0) {


                if (viewModel != null) {
                    // read viewModel.selectedScreenModeMenuItem
                    viewModelSelectedScreenModeMenuItem = viewModel.getSelectedScreenModeMenuItem();
                }
            updateRegistration(14, viewModelSelectedScreenModeMenuItem);


                if (viewModelSelectedScreenModeMenuItem != null) {
                    // read viewModel.selectedScreenModeMenuItem.get()
                    viewModelSelectedScreenModeMenuItemAndroidX_databindingObservableFieldGetJavaLangObject = viewModelSelectedScreenModeMenuItem.get();
                }
        }

        // Second phase. Each view update below tests the same mask as its read block, so a view is
        // touched only when the value it gets was just read.
        if ((dirtyFlags & 0x18010L) != 0) {
            // api target 1

            ru.gardetra.sbis.common.util.BindingAdapters.isVisibilityOrGone(this.orderColumnOptionGroup, viewModelIsOrderColumnOptionVisibleVar);
        }
        if ((0x18080L & dirtyFlags) != 0) {
            // api target 1

            ru.gardetra.sbis.common.util.BindingAdapters.isVisibilityOrGone(this.loadingLayout, viewModelIsLoadingVar);
        }
        // Runs only on view model swaps and full refreshes. With a null view model every action
        // and the remove-button flag here stay null or false, and those are the values the views
        // receive.
        if ((dirtyFlags & 0x18000L) != 0) {
            // api target 1

            ru.gardetra.sbis.design.utils.BindingKt.setClickListenerWithDoubleClickPreventer(this.applyChangesButton, viewModelOnApplyChangesClicked);
            // The authorization button, the sales point button and the toolbar get no-argument
            // Function0 stubs. The other clickable views get the view model's View-taking
            // Function1 values directly.
            ru.gardetra.sbis.common.util.BindingUtilsKtKt.setActionOnClick(this.productionMonitorAuthBtn, viewModelOnEnterAuthorizationCodeBtnClickedKotlinJvmFunctionsFunction0);
            ru.gardetra.sbis.design.utils.BindingKt.setClickListenerWithDoubleClickPreventer(this.productionMonitorDishStatus, viewModelOnDishStatusMenuClicked);
            ru.gardetra.sbis.design.utils.BindingKt.setClickListenerWithDoubleClickPreventer(this.productionMonitorOrderMode, viewModelOnOrderColumnMenuClicked);
            ru.gardetra.sbis.common.util.BindingUtilsKtKt.setActionOnClick(this.productionMonitorSalesPointBtn, viewModelOnSalesPointScreenClickedKotlinJvmFunctionsFunction0);
            // The remove button gets its visibility and its click action from the same
            // non-observable pass, so both change together.
            ru.gardetra.sbis.common.util.BindingAdapters.isVisibilityOrGone(this.productionMonitorSalesPointRemoveBtn, viewModelRemoveDeviceButtonVisible);
            ru.gardetra.sbis.design.utils.BindingKt.setClickListenerWithDoubleClickPreventer(this.productionMonitorSalesPointRemoveBtn, viewModelOnRemoveDeviceClicked);
            ru.gardetra.retail.common.BindingUtilsKtKt.setOnCloseButtonClick(this.productionMonitorToolbar, viewModelCloseScreenKotlinJvmFunctionsFunction0);
        }
        if ((dirtyFlags & 0x18100L) != 0) {
            // api target 1

            this.productionMonitorAuthBtn.setText(viewModelAuthorizationBtnTextAndroidX_databindingObservableFieldGetJavaLangString);
        }
        if ((0x19000L & dirtyFlags) != 0) {
            // api target 1

            ru.gardetra.sbis.common.util.BindingAdapters.isVisibilityOrGone(this.productionMonitorAuthBtnIcon, viewModelIsSuccessAuthorizationStatusIconVisibleVar);
        }
        if ((dirtyFlags & 0x18020L) != 0) {
            // api target 1

            ru.gardetra.sbis.design.retail_views.input_view.RetailInputFieldViewBinder.setText(this.productionMonitorCommentEdit, viewModelDeviceNameAndroidX_databindingObservableFieldGetJavaLangString);
        }
        // The text-change listener depends only on the full-refresh bit, because it reads
        // mViewModel when it fires. A view model swap alone does not reattach it.
        if ((dirtyFlags & 0x10000L) != 0) {
            // api target 1

            ru.gardetra.sbis.design.retail_views.input_view.RetailInputFieldViewBinder.setListener(this.productionMonitorCommentEdit, (androidx.databinding.InverseBindingListener)productionMonitorCommentEditandroidTextAttrChanged);
        }
        // The error state uses mask 0x1a000 while the text uses 0x18020, so an error change never
        // rewrites the field's text.
        if ((0x1a000L & dirtyFlags) != 0) {
            // api target 1

            ru.gardetra.retail.common.view.BindingAdapters.setErrorOrEditableState(this.productionMonitorCommentEdit, viewModelDeviceNameFieldErrorVar);
        }
        // Each of the five spinner menus takes the selected item of its own observable: photo 0x1,
        // grouping 0x800, notification 0x400, screen mode 0x4000 and sorting 0x2.
        if ((dirtyFlags & 0x18001L) != 0) {
            // api target 1

            ru.gardetra.retail.common.view.retail_spinner_view.view.SpinnerViewExtensionsKt.setSelectedItem(this.productionMonitorDashesMenu, viewModelSelectedPhotoMenuItemAndroidX_databindingObservableFieldGetJavaLangObject);
        }
        // Dish statuses are pushed as a whole list. A null observable or a null view model passes
        // null.
        if ((dirtyFlags & 0x18004L) != 0) {
            // api target 1

            ru.gardetra.sbis.retail.production_monitor.BindingAdaptersKt.setSelectedDishesItems(this.productionMonitorDishStatus, viewModelDishStatusMenuItemsAndroidX_databindingObservableFieldGetJavaUtilList);
        }
        if ((0x18800L & dirtyFlags) != 0) {
            // api target 1

            ru.gardetra.retail.common.view.retail_spinner_view.view.SpinnerViewExtensionsKt.setSelectedItem(this.productionMonitorGroupOptionMenu, viewModelSelectedGroupingMenuItemAndroidX_databindingObservableFieldGetJavaLangObject);
        }
        if ((0x18200L & dirtyFlags) != 0) {
            // api target 1

            ru.gardetra.sbis.design.utils.BindingKt.setImageUrl(this.productionMonitorImage, viewModelDeviceImageAndroidX_databindingObservableFieldGetJavaLangString);
        }
        if ((0x18400L & dirtyFlags) != 0) {
            // api target 1

            ru.gardetra.retail.common.view.retail_spinner_view.view.SpinnerViewExtensionsKt.setSelectedItem(this.productionMonitorNotificationMenu, viewModelSelectedNotificationMenuItemAndroidX_databindingObservableFieldGetJavaLangObject);
        }
        if ((dirtyFlags & 0x18008L) != 0) {
            // api target 1

            ru.gardetra.sbis.retail.production_monitor.BindingAdaptersKt.setSelectedOrderColumnMenuItem(this.productionMonitorOrderMode, viewModelSelectedOrderColumnItemAndroidX_databindingObservableFieldGetJavaLangObject);
        }
        // The sales point list is passed whole each time bit 0x40 or a full refresh fires; a null
        // list is passed through as null.
        if ((0x18040L & dirtyFlags) != 0) {
            // api target 1

            ru.gardetra.retail.common.BindingUtilsKtKt.setItems(this.productionMonitorSalesPointList, viewModelSalesPointsObservableFieldAndroidX_databindingObservableFieldGetJavaUtilList);
        }
        if ((0x1c000L & dirtyFlags) != 0) {
            // api target 1

            ru.gardetra.retail.common.view.retail_spinner_view.view.SpinnerViewExtensionsKt.setSelectedItem(this.productionMonitorScreenModeMenu, viewModelSelectedScreenModeMenuItemAndroidX_databindingObservableFieldGetJavaLangObject);
        }
        if ((dirtyFlags & 0x18002L) != 0) {
            // api target 1

            ru.gardetra.retail.common.view.retail_spinner_view.view.SpinnerViewExtensionsKt.setSelectedItem(this.productionMonitorSortMenu, viewModelSelectedSortingMenuItemAndroidX_databindingObservableFieldGetJavaLangObject);
        }
    }
    // Listener Stub Implementations
    public static class Function0Impl2 implements kotlin.jvm.functions.Function0<kotlin.Unit>{
        /**
         * The view model this stub forwards to, set by setValue before the stub is handed to a
         * view.
         */
        private ru.gardetra.sbis.retail.production_monitor.view.ProductionMonitorVM value;
        /**
         * Stores the view model and returns this stub. Given null, it returns null, so the caller
         * hands the view no action at all.
         */
        public Function0Impl2 setValue(ru.gardetra.sbis.retail.production_monitor.view.ProductionMonitorVM value) {
            this.value = value; 
            return value == null ? null : this;
        }
        @Override
        public kotlin.Unit invoke() {
            // Forwards the click to the stored view model and returns null as the Unit result.
            // executeBindings hands this stub out only after a non-null setValue.
            this.value.onEnterAuthorizationCodeBtnClicked();
            return null;
        }
    }
    /**
     * Same stub pattern, forwarding to closeScreen; used as the toolbar's close action.
     */
    public static class Function0Impl1 implements kotlin.jvm.functions.Function0<kotlin.Unit>{
        private ru.gardetra.sbis.retail.production_monitor.view.ProductionMonitorVM value;
        public Function0Impl1 setValue(ru.gardetra.sbis.retail.production_monitor.view.ProductionMonitorVM value) {
            this.value = value; 
            return value == null ? null : this;
        }
        @Override
        public kotlin.Unit invoke() {
            this.value.closeScreen();
            return null;
        }
    }
    /**
     * Same stub pattern, forwarding to onSalesPointScreenClicked; used as the sales point button's
     * action.
     */
    public static class Function0Impl implements kotlin.jvm.functions.Function0<kotlin.Unit>{
        private ru.gardetra.sbis.retail.production_monitor.view.ProductionMonitorVM value;
        public Function0Impl setValue(ru.gardetra.sbis.retail.production_monitor.view.ProductionMonitorVM value) {
            this.value = value; 
            return value == null ? null : this;
        }
        @Override
        public kotlin.Unit invoke() {
            this.value.onSalesPointScreenClicked();
            return null;
        }
    }
}
