/*
 * Keeps the authorization code dialog's views in step with an AuthorizationDialogViewModel through
 * a bit set of pending changes. setViewModel and the observable callbacks only OR bits into
 * mDirtyFlags under the instance lock and request a rebind; executeBindings later takes and clears
 * those bits, rereads just the view model members whose bits are set, re-registers their
 * observables and pushes the values into the views. Bits 0x1 to 0x40 stand for the seven
 * observables, 0x80 for the view model itself and 0x100 for a full pass, as the flag map at the
 * end lists. Text typed into the code field flows back through an inverse listener that writes the
 * view model's authorizationCode.
 */
package ru.gardetra.sbis.retail.authorization_code.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.gardetra.sbis.retail.authorization_code.BR;
import ru.gardetra.sbis.retail.authorization_code.R;

public class AuthorizationCodeDialogBindingImpl extends AuthorizationCodeDialogBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of four views that carry no expressions to slots 7 to 10 of the array
        // mapBindings fills; slots 0 to 6 hold the views that do carry expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.authorization_code_dialog_top_view, 7);
        sViewsWithIds.put(R.id.authorization_code_dialog_title, 8);
        sViewsWithIds.put(R.id.authorization_code_img, 9);
        sViewsWithIds.put(R.id.authorization_code_dialog_bottom_view, 10);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Timer label with no public field; its text comes from timerText and its visibility from
     * isTimerTextVisible.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    // listeners
    private InverseBindingListener authorizationCodeDialogCodeInputViewandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the code input's text changes and stores that text in
        // viewModel.getAuthorizationCode(). mViewModel is copied to a local first so the null
        // check and the write see the same object.
        @Override
        public void onChange() {
            // Inverse of viewModel.getAuthorizationCode()
            //         is viewModel.getAuthorizationCode().set((java.lang.String) callbackArg_0)
            String callbackArg_0 = authorizationCodeDialogCodeInputView.getText();
            // localize variables for thread safety
            // viewModel.getAuthorizationCode()
            ru.gardetra.sbis.common.util.ObservableString viewModelAuthorizationCode = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            ru.gardetra.sbis.retail.authorization_code.view.AuthorizationDialogViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            // With no view model, or no authorizationCode observable, the typed text is dropped.
            if (viewModelJavaLangObjectNull) {


                viewModelAuthorizationCode = viewModel.getAuthorizationCode();

                boolean viewModelAuthorizationCodeJavaLangObjectNull = false;

                viewModelAuthorizationCodeJavaLangObjectNull = (viewModelAuthorizationCode) != (null);
                if (viewModelAuthorizationCodeJavaLangObjectNull) {




                    // Setting the observable reports back through onFieldChange slot 5, which
                    // marks 0x20 and schedules setText on this same input with the value just
                    // typed.
                    viewModelAuthorizationCode.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    // callback impls
    private ru.gardetra.sbis.retail.authorization_code.databinding.AuthorizationCodeDialogBindingImpl.Function0Impl mViewModelCloseScreenKotlinJvmFunctionsFunction0;
    // fields
    private long mDirtyFlags = -1L;
    public AuthorizationCodeDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array size for slots 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private AuthorizationCodeDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 observable slots, matching the localFieldId values 0 to 6 that onFieldChange handles.
        super(bindingComponent, root, 7
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[10]
            , (ru.gardetra.sbis.design.retail_views.input_view.RetailInputFieldView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (ru.gardetra.sbis.design.retail_views.card_button.CardViewButton) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[7]
            , (android.widget.ImageView) bindings[9]
            );
        // Clears the tags mapBindings read to locate the bound views.
        this.authorizationCodeCloseBtn.setTag(null);
        this.authorizationCodeDialogCodeInputView.setTag(null);
        this.authorizationCodeDialogCodeInputViewError.setTag(null);
        this.authorizationCodeDialogConnectDeviceBtn.setTag(null);
        this.authorizationCodeDialogText.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        // Ties this binding to the root view so bind on that view can return it.
        setRootTag(root);
        // Schedules the first full pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough: every mask tested in executeBindings contains 0x100,
                // so this single bit makes every section run and covers any bits it overwrites.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero from construction until a pass runs, and again whenever a change is waiting.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is known; any other id returns false. An object of another
        // type makes the cast throw ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((ru.gardetra.sbis.retail.authorization_code.view.AuthorizationDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ru.gardetra.sbis.retail.authorization_code.view.AuthorizationDialogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x80 is part of every mask but 0x100, so a new view model rereads every member and
            // re-registers all seven observables.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration in executeBindings, so slot n maps to
     * bit 1 << n; the return value says whether a rebind is needed.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDialogText((ru.gardetra.sbis.common.util.ObservableString) object, fieldId);
            case 1 :
                return onChangeViewModelTimerText((ru.gardetra.sbis.common.util.ObservableString) object, fieldId);
            case 2 :
                return onChangeViewModelIsTimerTextVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelIsConnectBtnEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelAuthorizationCodeTextColor((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModelAuthorizationCode((ru.gardetra.sbis.common.util.ObservableString) object, fieldId);
            case 6 :
                return onChangeViewModelAuthorizationCodeFieldError((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDialogText(ru.gardetra.sbis.common.util.ObservableString ViewModelDialogText, int fieldId) {
        // Only a BR._all notification marks the bit; any other field id returns false and triggers
        // no rebind. The six handlers below follow the same rule with their own bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTimerText(ru.gardetra.sbis.common.util.ObservableString ViewModelTimerText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsTimerTextVisible(androidx.databinding.ObservableBoolean ViewModelIsTimerTextVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsConnectBtnEnabled(androidx.databinding.ObservableBoolean ViewModelIsConnectBtnEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAuthorizationCodeTextColor(androidx.databinding.ObservableInt ViewModelAuthorizationCodeTextColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAuthorizationCode(ru.gardetra.sbis.common.util.ObservableString ViewModelAuthorizationCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAuthorizationCodeFieldError(androidx.databinding.ObservableBoolean ViewModelAuthorizationCodeFieldError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and zeroed together under the lock, so a change arriving during this
        // pass sets fresh bits and gets its own later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDialogTextGet = null;
        java.lang.String viewModelTimerTextGet = null;
        boolean viewModelIsConnectBtnEnabledGet = false;
        int viewModelAuthorizationCodeTextColorGet = 0;
        boolean viewModelAuthorizationCodeFieldErrorGet = false;
        androidx.databinding.ObservableInt viewModelAuthorizationCodeTextColor = null;
        ru.gardetra.sbis.common.util.ObservableString viewModelDialogText = null;
        androidx.databinding.ObservableBoolean viewModelAuthorizationCodeFieldError = null;
        boolean viewModelIsTimerTextVisibleGet = false;
        ru.gardetra.sbis.common.util.ObservableString viewModelAuthorizationCode = null;
        androidx.databinding.ObservableBoolean viewModelIsTimerTextVisible = null;
        Function1<View, Unit> viewModelOnConnectBtnClicked = null;
        ru.gardetra.sbis.common.util.ObservableString viewModelTimerText = null;
        ru.gardetra.sbis.retail.authorization_code.view.AuthorizationDialogViewModel viewModel = mViewModel;
        java.lang.String viewModelAuthorizationCodeGet = null;
        ru.gardetra.sbis.retail.authorization_code.databinding.AuthorizationCodeDialogBindingImpl.Function0Impl viewModelCloseScreenKotlinJvmFunctionsFunction0 = null;
        androidx.databinding.ObservableBoolean viewModelIsConnectBtnEnabled = null;

        // 0x1ff covers all nine bits; with none set the pass reads nothing.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x181 is 0x100 | 0x80 | 0x1: dialog text is reread on a full pass, a view model swap
            // or a dialogText change, and on nothing else.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getDialogText()
                        viewModelDialogText = viewModel.getDialogText();
                    }
                    // With a null observable, updateRegistration drops slot 0's listener, and the
                    // label later receives null text; every other slot behaves likewise, leaving
                    // false and 0 as the defaults.
                    updateRegistration(0, viewModelDialogText);


                    if (viewModelDialogText != null) {
                        // read viewModel.getDialogText().get()
                        viewModelDialogTextGet = viewModelDialogText.get();
                    }
            }
            // closeScreen and onConnectBtnClicked are not observable, so they are refreshed only
            // on a full pass or a new view model.
            if ((dirtyFlags & 0x180L) != 0) {



                    // One Function0Impl is reused and only repointed at the current view model.
                    if (viewModel != null) {
                        // read viewModel::closeScreen
                        viewModelCloseScreenKotlinJvmFunctionsFunction0 = (((mViewModelCloseScreenKotlinJvmFunctionsFunction0 == null) ? (mViewModelCloseScreenKotlinJvmFunctionsFunction0 = new ru.gardetra.sbis.retail.authorization_code.databinding.AuthorizationCodeDialogBindingImpl.Function0Impl()) : mViewModelCloseScreenKotlinJvmFunctionsFunction0).setValue(viewModel));
                        // read viewModel.getOnConnectBtnClicked()
                        viewModelOnConnectBtnClicked = viewModel.getOnConnectBtnClicked();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getTimerText()
                        viewModelTimerText = viewModel.getTimerText();
                    }
                    updateRegistration(1, viewModelTimerText);


                    if (viewModelTimerText != null) {
                        // read viewModel.getTimerText().get()
                        viewModelTimerTextGet = viewModelTimerText.get();
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isTimerTextVisible()
                        viewModelIsTimerTextVisible = viewModel.isTimerTextVisible();
                    }
                    updateRegistration(2, viewModelIsTimerTextVisible);


                    if (viewModelIsTimerTextVisible != null) {
                        // read viewModel.isTimerTextVisible().get()
                        viewModelIsTimerTextVisibleGet = viewModelIsTimerTextVisible.get();
                    }
            }
            // When isConnectBtnEnabled changes, bit 0x8 is set; of all masks only 0x188 contains
            // it, so only this read and the later setEnabled run.
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isConnectBtnEnabled()
                        viewModelIsConnectBtnEnabled = viewModel.isConnectBtnEnabled();
                    }
                    updateRegistration(3, viewModelIsConnectBtnEnabled);


                    if (viewModelIsConnectBtnEnabled != null) {
                        // read viewModel.isConnectBtnEnabled().get()
                        viewModelIsConnectBtnEnabledGet = viewModelIsConnectBtnEnabled.get();
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getAuthorizationCodeTextColor()
                        viewModelAuthorizationCodeTextColor = viewModel.getAuthorizationCodeTextColor();
                    }
                    updateRegistration(4, viewModelAuthorizationCodeTextColor);


                    if (viewModelAuthorizationCodeTextColor != null) {
                        // read viewModel.getAuthorizationCodeTextColor().get()
                        viewModelAuthorizationCodeTextColorGet = viewModelAuthorizationCodeTextColor.get();
                    }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getAuthorizationCodeFieldError()
                        viewModelAuthorizationCodeFieldError = viewModel.getAuthorizationCodeFieldError();
                    }
                    updateRegistration(6, viewModelAuthorizationCodeFieldError);


                    if (viewModelAuthorizationCodeFieldError != null) {
                        // read viewModel.getAuthorizationCodeFieldError().get()
                        viewModelAuthorizationCodeFieldErrorGet = viewModelAuthorizationCodeFieldError.get();
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getAuthorizationCode()
                        viewModelAuthorizationCode = viewModel.getAuthorizationCode();
                    }
                    updateRegistration(5, viewModelAuthorizationCode);


                    if (viewModelAuthorizationCode != null) {
                        // read viewModel.getAuthorizationCode().get()
                        viewModelAuthorizationCodeGet = viewModelAuthorizationCode.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x180L) != 0) {

            // With a null view model, both click actions are null.
            ru.gardetra.sbis.common.util.BindingUtilsKtKt.setActionOnClick(this.authorizationCodeCloseBtn, viewModelCloseScreenKotlinJvmFunctionsFunction0);
            ru.gardetra.sbis.design.utils.BindingKt.setClickListenerWithDoubleClickPreventer(this.authorizationCodeDialogConnectDeviceBtn, viewModelOnConnectBtnClicked);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            ru.gardetra.sbis.design.retail_views.input_view.RetailInputFieldViewBinder.setText(this.authorizationCodeDialogCodeInputView, viewModelAuthorizationCodeGet);
        }
        // The inverse listener is installed only on full passes; it reads mViewModel at each
        // change, so a new view model needs no reinstall.
        if ((dirtyFlags & 0x100L) != 0) {

            ru.gardetra.sbis.design.retail_views.input_view.RetailInputFieldViewBinder.setListener(this.authorizationCodeDialogCodeInputView, authorizationCodeDialogCodeInputViewandroidTextAttrChanged);
        }
        // One flag drives both the input's error state and whether the error label shows.
        if ((dirtyFlags & 0x1c0L) != 0) {

            ru.gardetra.retail.common.view.BindingAdapters.setErrorOrEditableState(this.authorizationCodeDialogCodeInputView, viewModelAuthorizationCodeFieldErrorGet);
            ru.gardetra.sbis.common.util.BindingAdapters.isVisibilityOrGone(this.authorizationCodeDialogCodeInputViewError, viewModelAuthorizationCodeFieldErrorGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            this.authorizationCodeDialogConnectDeviceBtn.setEnabled(viewModelIsConnectBtnEnabledGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            // The authorizationCodeTextColor value is applied to the connect-device button.
            ru.gardetra.retail.common.view.BindingAdapters.setTextColorAttr(this.authorizationCodeDialogConnectDeviceBtn, viewModelAuthorizationCodeTextColorGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authorizationCodeDialogText, viewModelDialogTextGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            // Timer text and its visibility are handled separately, bits 0x2 and 0x4.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelTimerTextGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            ru.gardetra.sbis.common.util.BindingAdapters.isVisibilityOrGone(this.mboundView6, viewModelIsTimerTextVisibleGet);
        }
    }
    // Listener Stub Implementations
    public static class Function0Impl implements kotlin.jvm.functions.Function0<kotlin.Unit> {
        /**
         * View model whose closeScreen runs; replaced each time setValue is called.
         */
        private ru.gardetra.sbis.retail.authorization_code.view.AuthorizationDialogViewModel value;
        public Function0Impl setValue(ru.gardetra.sbis.retail.authorization_code.view.AuthorizationDialogViewModel value) {
            this.value = value;
            // Returning null for a null view model makes the close button receive no action at
            // all.
            return ((value == null) ? null : this);
        }
        @Override
        public kotlin.Unit invoke() {
            // Forwards to closeScreen on the view model last set, and returns null as the result.
            value.closeScreen();
            return null;
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.dialogText
        flag 1 (0x2L): viewModel.timerText
        flag 2 (0x4L): viewModel.isTimerTextVisible
        flag 3 (0x8L): viewModel.isConnectBtnEnabled
        flag 4 (0x10L): viewModel.authorizationCodeTextColor
        flag 5 (0x20L): viewModel.authorizationCode
        flag 6 (0x40L): viewModel.authorizationCodeFieldError
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
    flag mapping end*/
}
