/*
 * Binds the logging settings views to a LoggingSettingsViewModel through dirty bits. setViewModel,
 * or a change in any of six observed fields, sets a bit and requests a rebind. executeBindings
 * takes the bits and clears them under the lock, re-reads only the fields whose bits are set,
 * re-registers their observables, and then pushes the values into the views through setLogOption
 * and setThumb. Click listeners are reused stub objects that forward to the current view model.
 */
package ru.gardetra.sbis.retail.logging.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import logging.settings.presentation.LoggingSettingsViewModel;
import logging.settings.presentation.LoggingSettingsViewModelKt;
import logging.settings.presentation.menu.DiagnosticModeOption;
import logging.settings.presentation.menu.LogDelayOption;
import logging.settings.presentation.menu.LogLevelOption;
import logging.settings.presentation.menu.LogStorageIntervalOption;
import ru.gardetra.retail.common.view.OpaqueThumbAppCompatSeekBar;
import ru.gardetra.sbis.retail.logging.BR;

/**
 * Keeps the logging settings views in step with a LoggingSettingsViewModel. mDirtyFlags bits 0 to 5
 * track the six observed view model fields, bit 6 the view model itself, bit 7 a full rebind.
 */
public class LoggingFragmentSettingsBindingImpl extends LoggingFragmentSettingsBinding {

    /**
     * No included layouts and no extra id-only views, so every bound view is found by its tag.
     */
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
    private OnClickListenerImpl mViewModelOnLoggingOptionClickAndroidViewViewOnClickListener;
    /**
     * Cached like the option-click stub, so rebinds reuse the same listener objects.
     */
    private OnClickListenerImpl1 mViewModelOnCloseActionAndroidViewViewOnClickListener;
    // field viewModelLevel
    private final static int sFlagLocalFieldViewModelLevel = 0;
    // field viewModelDelay
    private final static int sFlagLocalFieldViewModelDelay = 1;
    // field viewModelStorageInterval
    private final static int sFlagLocalFieldViewModelStorageInterval = 2;
    // field viewModelMode
    private final static int sFlagLocalFieldViewModelMode = 3;
    // field viewModelIsWiFiOnly
    private final static int sFlagLocalFieldViewModelIsWiFiOnly = 4;
    // field viewModelWifiOnlySwitchDrawable
    private final static int sFlagLocalFieldViewModelWifiOnlySwitchDrawable = 5;

    /* flag mapping
        flag 0 (0x1L): viewModel.level
        flag 1 (0x2L): viewModel.delay
        flag 2 (0x4L): viewModel.storageInterval
        flag 3 (0x8L): viewModel.mode
        flag 4 (0x10L): viewModel.isWiFiOnly
        flag 5 (0x20L): viewModel.wifiOnlySwitchDrawable
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings scans the root for the seven tagged views, the root included.
     */
    public LoggingFragmentSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // bindings[0] is the tagged root, bindings[1] to [6] the tagged views binding_1 to binding_6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LoggingFragmentSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order is not the index order: bindings[3] becomes loggingDelayMenu and
        // bindings[2] becomes loggingLevelMenu, so a view tagged binding_3 ends up as the delay
        // menu.
        super(bindingComponent, root, 6
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (OpaqueThumbAppCompatSeekBar) bindings[6]
            );
        // The binding tags are needed only for mapping and are cleared once views are found.
        this.loggingClose.setTag(null);
        this.loggingDelayMenu.setTag(null);
        this.loggingLevelMenu.setTag(null);
        this.loggingModeMenu.setTag(null);
        this.loggingStorageInervalMenu.setTag(null);
        this.loggingWifiOnlySwitch.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag links this binding to the root view, so the binding can be found again from
        // that view.
        setRootTag(root);
        // Sets 0x80, so the first pass runs every branch.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not OR-ed, because 0x80 alone already selects every branch, since each
                // mask below includes it.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true while any bit is still pending, including bits set during a pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false so the caller knows it was not
        // handled. A value of the wrong type throws ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((LoggingSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable LoggingSettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 is in every mask below (for example 0x40 & 0xc1 is not 0), so a new view
            // model re-reads every field and listener.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id n maps to bit 1 << n; for example, mode, id 3, sets 0x8.
        switch (localFieldId) {
            case sFlagLocalFieldViewModelLevel :
                return onChangeField(0x1L, fieldId);
            case sFlagLocalFieldViewModelDelay :
                return onChangeField(0x2L, fieldId);
            case sFlagLocalFieldViewModelStorageInterval :
                return onChangeField(0x4L, fieldId);
            case sFlagLocalFieldViewModelMode :
                return onChangeField(0x8L, fieldId);
            case sFlagLocalFieldViewModelIsWiFiOnly :
                return onChangeField(0x10L, fieldId);
            case sFlagLocalFieldViewModelWifiOnlySwitchDrawable :
                return onChangeField(0x20L, fieldId);
        }
        return false;
    }
    private boolean onChangeField(long flag, int fieldId) {
        // Only a whole-field change counts; ObservableField.set reports with BR._all, so each set
        // on a watched field marks its bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= flag;
            }
            return true;
        }
        // Returning false tells the caller that no rebind is needed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears under the lock, so a change arriving during this pass sets fresh
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once; a view model set during this pass is picked up by the next one.
        LoggingSettingsViewModel viewModel = mViewModel;
        View.OnClickListener viewModelOnLoggingOptionClickAndroidViewViewOnClickListener = null;
        View.OnClickListener viewModelOnCloseActionAndroidViewViewOnClickListener = null;
        SeekBar.OnSeekBarChangeListener viewModelWifiOnlyListener = null;
        ObservableField<LogLevelOption> viewModelLevel = null;
        LogLevelOption viewModelLevelGet = null;
        ObservableField<LogDelayOption> viewModelDelay = null;
        LogDelayOption viewModelDelayGet = null;
        ObservableField<LogStorageIntervalOption> viewModelStorageInterval = null;
        LogStorageIntervalOption viewModelStorageIntervalGet = null;
        ObservableField<DiagnosticModeOption> viewModelMode = null;
        DiagnosticModeOption viewModelModeGet = null;
        ObservableBoolean viewModelIsWiFiOnly = null;
        boolean viewModelIsWiFiOnlyGet = false;
        ObservableInt viewModelWifiOnlySwitchDrawable = null;
        int viewModelWifiOnlySwitchDrawableGet = 0;

        // 0xff covers every tracked bit; with none set, nothing is read or written.
        if ((dirtyFlags & 0xffL) != 0) {

            // Listeners are rebuilt only on a new view model or a full rebind. With a null view
            // model they stay null, and the views lose their listeners.
            if ((dirtyFlags & 0xc0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel::onLoggingOptionClick
                        viewModelOnLoggingOptionClickAndroidViewViewOnClickListener = (((mViewModelOnLoggingOptionClickAndroidViewViewOnClickListener == null) ? (mViewModelOnLoggingOptionClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnLoggingOptionClickAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel.onCloseAction
                        viewModelOnCloseActionAndroidViewViewOnClickListener = (((mViewModelOnCloseActionAndroidViewViewOnClickListener == null) ? (mViewModelOnCloseActionAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnCloseActionAndroidViewViewOnClickListener).setValue(viewModel.getOnCloseAction()));
                        // read viewModel.wifiOnlyListener
                        viewModelWifiOnlyListener = viewModel.getWifiOnlyListener();
                    }
            }
            // A level change alone gives 0x1: it matches 0xc1 but not 0xc2, 0xc4, 0xc8, 0xd0 or
            // 0xe0, so only the level is re-read and only loggingLevelMenu is updated.
            if ((dirtyFlags & 0xc1L) != 0) {
                    if (viewModel != null) {
                        viewModelLevel = viewModel.getLevel();
                    }
                    // Moves slot 0's registration to the current observable; with no view model
                    // the slot is emptied, so the old field stops triggering rebinds.
                    updateRegistration(0, viewModelLevel);
                    if (viewModelLevel != null) {
                        viewModelLevelGet = viewModelLevel.get();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                    if (viewModel != null) {
                        viewModelDelay = viewModel.getDelay();
                    }
                    // Same pattern for slot 1; each slot number equals its field id and bit
                    // position.
                    updateRegistration(1, viewModelDelay);
                    if (viewModelDelay != null) {
                        viewModelDelayGet = viewModelDelay.get();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                    if (viewModel != null) {
                        viewModelStorageInterval = viewModel.getStorageInterval();
                    }
                    updateRegistration(2, viewModelStorageInterval);
                    if (viewModelStorageInterval != null) {
                        viewModelStorageIntervalGet = viewModelStorageInterval.get();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                    if (viewModel != null) {
                        viewModelMode = viewModel.getMode();
                    }
                    updateRegistration(3, viewModelMode);
                    if (viewModelMode != null) {
                        viewModelModeGet = viewModelMode.get();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                    if (viewModel != null) {
                        // Without a view model the switch value stays false.
                        viewModelIsWiFiOnly = viewModel.isWiFiOnly();
                    }
                    updateRegistration(4, viewModelIsWiFiOnly);
                    if (viewModelIsWiFiOnly != null) {
                        viewModelIsWiFiOnlyGet = viewModelIsWiFiOnly.get();
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                    if (viewModel != null) {
                        viewModelWifiOnlySwitchDrawable = viewModel.getWifiOnlySwitchDrawable();
                    }
                    updateRegistration(5, viewModelWifiOnlySwitchDrawable);
                    if (viewModelWifiOnlySwitchDrawable != null) {
                        // Without a view model the drawable value stays 0.
                        viewModelWifiOnlySwitchDrawableGet = viewModelWifiOnlySwitchDrawable.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc0L) != 0) {
            // api target 1

            this.loggingClose.setOnClickListener(viewModelOnCloseActionAndroidViewViewOnClickListener);
            // All four option menus share one stub; the view model tells them apart by the View
            // passed to onLoggingOptionClick.
            this.loggingDelayMenu.setOnClickListener(viewModelOnLoggingOptionClickAndroidViewViewOnClickListener);
            this.loggingLevelMenu.setOnClickListener(viewModelOnLoggingOptionClickAndroidViewViewOnClickListener);
            this.loggingModeMenu.setOnClickListener(viewModelOnLoggingOptionClickAndroidViewViewOnClickListener);
            this.loggingStorageInervalMenu.setOnClickListener(viewModelOnLoggingOptionClickAndroidViewViewOnClickListener);
            // A null listener here removes any earlier seek bar listener.
            this.loggingWifiOnlySwitch.setOnSeekBarChangeListener(viewModelWifiOnlyListener);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // The level value may be null when there is no view model or the field is empty;
            // setLogOption receives it as is.
            LoggingSettingsViewModelKt.setLogOption(this.loggingLevelMenu, viewModelLevelGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            LoggingSettingsViewModelKt.setLogOption(this.loggingDelayMenu, viewModelDelayGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            LoggingSettingsViewModelKt.setLogOption(this.loggingStorageInervalMenu, viewModelStorageIntervalGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            LoggingSettingsViewModelKt.setLogOption(this.loggingModeMenu, viewModelModeGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            // The same setLogOption name, here applied to the seek bar with a boolean.
            LoggingSettingsViewModelKt.setLogOption(this.loggingWifiOnlySwitch, viewModelIsWiFiOnlyGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            // Receives 0 when there is no view model.
            LoggingSettingsViewModelKt.setThumb(this.loggingWifiOnlySwitch, viewModelWifiOnlySwitchDrawableGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        private LoggingSettingsViewModel value;
        public OnClickListenerImpl setValue(LoggingSettingsViewModel value) {
            this.value = value;
            // Returns null for a null model, so the view gets no listener at all.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Passes on the clicked view so the model can tell which menu was tapped.
            this.value.onLoggingOptionClick(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        private Function0<Unit> value;
        public OnClickListenerImpl1 setValue(Function0<Unit> value) {
            this.value = value;
            // Returns null for a null action, leaving the close button without a listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Runs the view model's close action, ignoring the clicked view.
            this.value.invoke();
        }
    }
    // dirty flag
}
