/*
 * Keeps the payment screen's views (its root LinearLayout, card buttons, toolbar layout and
 * MoneyInputView) in step with a PaymentViewModel and forwards two button clicks back to that
 * model. Each of twelve observable model fields owns one bit of a long dirty mask. Bit 12 marks a
 * new view model and bit 13 marks the model-independent setup. onFieldChange, setViewModel and
 * invalidateAll set bits under the object's lock and ask for a rebind. executeBindings later takes
 * and clears the mask, re-reads only the fields whose bits are set, moves the observers to those
 * fields and pushes their values to the views.
 */
package ru.gardetra.retail.cashboxes.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import java.math.BigDecimal;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.gardetra.retail.cashboxes.BR;
import ru.gardetra.retail.cashboxes.R;
import ru.gardetra.retail.cashboxes.generated.callback.OnClickListener;
import ru.gardetra.retail.cashboxes.ui.BindingAdaptersKt;
import ru.gardetra.retail.cashboxes.ui.cash_operation.presentation.CashOperationViewModel;
import ru.gardetra.retail.cashboxes.ui.payment.presentation.PaymentTypeMenuItem;
import ru.gardetra.retail.cashboxes.ui.payment.presentation.PaymentViewModel;
import ru.gardetra.retail.cashboxescommon.model.client.Client;
import ru.gardetra.retail.toolbar.presentation.RetailToolbarButtonsLayout;
import ru.gardetra.retail.toolbar.presentation.RetailToolbarButtonsLayoutKt;
import ru.gardetra.sbis.common.util.BindingAdapters;
import ru.gardetra.sbis.common.util.BindingUtilsKtKt;
import ru.gardetra.sbis.common.util.ObservableString;
import ru.gardetra.sbis.design.retail_models.Amount;
import ru.gardetra.sbis.design.retail_models.BonusValues;
import ru.gardetra.sbis.design.retail_models.TaxationSystemBlockViewModel;
import ru.gardetra.sbis.design.retail_models.UiTaxSystemCode;
import ru.gardetra.sbis.design.retail_views.card_button.CardViewButton;
import ru.gardetra.sbis.design.retail_views.money_input.MoneyInputView;

/**
 * Implements OnClickListener.Listener so that the two click callbacks built in the constructor can
 * call back into _internalCallbackOnClick, each with its own source id.
 */
public class CashboxesPaymentFragmentBindingPortImpl extends CashboxesPaymentFragmentBinding implements OnClickListener.Listener {

    /**
     * Null because the layout includes no other layouts, so mapBindings has no included bindings
     * to build.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists views that mapBindings finds by their resource id rather than through a binding
     * expression.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The hidden actions button goes to index 9, the last of the ten slots that the public
        // constructor asks mapBindings to fill.
        sViewsWithIds.put(R.id.cashboxes_hidden_actions_button, 9);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    // click callbacks
    @Nullable
    private final View.OnClickListener paymentTypeButtonClickCallback;
    /**
     * Both callbacks are created once and attached only in the static pass. They read mViewModel
     * at click time, so a model change needs no rewiring.
     */
    @Nullable
    private final View.OnClickListener closeButtonClickCallback;

    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces this with the
     * static bit 0x2000 alone, which still passes every mask in executeBindings because each mask
     * includes 0x2000.
     */
    private long mDirtyFlags = -1L;

    /**
     * Collects the layout's views into a ten-element array, indices 0 to 9, using sViewsWithIds
     * for the one view located by id, then hands the array to the private constructor.
     */
    public CashboxesPaymentFragmentBindingPortImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private CashboxesPaymentFragmentBindingPortImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 12 passed here is the number of observable fields this binding can watch, matching
        // local field ids 0 to 11 in onFieldChange. The casts fix which array slot feeds each view
        // field; for example slot 9, the id-mapped hidden actions button, is the fifth view
        // argument.
        super(bindingComponent, root, 12
            , (CardViewButton) bindings[3]
            , (CardViewButton) bindings[7]
            , (CardViewButton) bindings[5]
            , (CardViewButton) bindings[4]
            , (CardViewButton) bindings[9]
            , (MoneyInputView) bindings[8]
            , (CardViewButton) bindings[2]
            , (CardViewButton) bindings[6]
            , (View) bindings[1]
            );
        // Clears the tags that were used to locate these views, so each view's tag slot is free
        // once the binding holds it in a field.
        this.cashboxesChooseClientButton.setTag(null);
        this.cashboxesCloseButton.setTag(null);
        this.cashboxesCommentButton.setTag(null);
        this.cashboxesDiscountButton.setTag(null);
        this.cashboxesMoneyInputView.setTag(null);
        this.cashboxesPaymentTypeButton.setTag(null);
        this.cashboxesSendInvoiceButton.setTag(null);
        this.cashboxesToolbarLayout.setTag(null);
        // Slot 0 holds the layout root, kept here under its concrete LinearLayout type.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so that the binding can later be looked up from
        // that view.
        setRootTag(root);
        // listeners
        paymentTypeButtonClickCallback = new OnClickListener(this, 1);
        closeButtonClickCallback = new OnClickListener(this, 2);
        // Runs only after every field above is assigned, so the first executeBindings finds all
        // views and callbacks ready.
        invalidateAll();
    }

    /**
     * Replaces any pending bits with the static bit alone. Every update mask in executeBindings
     * includes 0x2000, so the next pass re-reads all fields, re-applies the static setup and
     * rewires every listener.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    /**
     * Any set bit means executeBindings still has work to do. The lock pairs with the writers that
     * OR bits into the mask.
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
     * Only BR.viewModel is accepted. Any other id leaves the binding untouched and returns false,
     * so the caller can tell the variable does not belong to this layout. A value of the wrong
     * type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((PaymentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model before marking bit 12 (0x1000). Every field mask in executeBindings
     * contains that bit, so the next pass re-reads all twelve fields from the new model, moves the
     * observers to its fields and hands the views its listeners.
     */
    @Override
    public void setViewModel(@Nullable PaymentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot number given to updateRegistration in executeBindings, so slot n
     * maps to dirty bit 1 << n; for example slot 6 sets 0x40. An unknown id returns false and
     * causes no rebind. Each case casts to the observable type that was registered in that slot.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsPrepay((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelTotalDiscountText((ObservableString) object, fieldId);
            case 2 :
                return onChangeViewModelDiscountButtonVisible((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelTotalDiscount((ObservableField<BigDecimal>) object, fieldId);
            case 4 :
                return onChangeViewModelIsPrepayEnabled((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelTaxationSystemBlockViewModel((ObservableField<TaxationSystemBlockViewModel>) object, fieldId);
            case 6 :
                return onChangeViewModelCheckAmount((ObservableField<BigDecimal>) object, fieldId);
            case 7 :
                return onChangeViewModelPaymentType((ObservableField<PaymentTypeMenuItem>) object, fieldId);
            case 8 :
                return onChangeViewModelBonuses((ObservableField<BonusValues>) object, fieldId);
            case 9 :
                return onChangeViewModelIsQRCodeButtonVisible((ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeViewModelIsVisibleSendInvoiceButton((ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeViewModelClient((ObservableField<Client>) object, fieldId);
        }
        return false;
    }

    /**
     * Only a BR._all notice, meaning the whole observable value changed, marks bit 0 and returns
     * true so a rebind is scheduled. Any other property id returns false and is ignored. The
     * handlers below follow the same pattern for bits 1 to 11.
     */
    private boolean onChangeViewModelIsPrepay(ObservableBoolean ViewModelIsPrepay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 1 (0x2) drives only the discount button's text.
     */
    private boolean onChangeViewModelTotalDiscountText(ObservableString ViewModelTotalDiscountText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDiscountButtonVisible(ObservableBoolean ViewModelDiscountButtonVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTotalDiscount(ObservableField<BigDecimal> ViewModelTotalDiscount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsPrepayEnabled(ObservableBoolean ViewModelIsPrepayEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTaxationSystemBlockViewModel(ObservableField<TaxationSystemBlockViewModel> ViewModelTaxationSystemBlockViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 6 (0x40): a check amount change alone passes only the 0x3040 mask. That leads to
     * setCheckAmount, while 0x40 & 0x3000 is zero, so no listener is rewired.
     */
    private boolean onChangeViewModelCheckAmount(ObservableField<BigDecimal> ViewModelCheckAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPaymentType(ObservableField<PaymentTypeMenuItem> ViewModelPaymentType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBonuses(ObservableField<BonusValues> ViewModelBonuses, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsQRCodeButtonVisible(ObservableBoolean ViewModelIsQRCodeButtonVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsVisibleSendInvoiceButton(ObservableBoolean ViewModelIsVisibleSendInvoiceButton, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 11 (0x800) causes both the client object and its name to be re-read.
     */
    private boolean onChangeViewModelClient(ObservableField<Client> ViewModelClient, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes to the views. The model is read once into a local, so the whole pass
     * works against a single model.
     */
    @Override
    public void executeBindings() {
        // Snapshots and clears the mask under the lock. A field that changes while the pass runs
        // sets a fresh bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts as false, null or 0, and these defaults reach the views when the
        // model or a field is null. For example, a null model passes false to isVisibilityOrGone
        // for the discount button and null to every listener setter.
        boolean viewModelDiscountButtonVisibleGet = false;
        TaxationSystemBlockViewModel viewModelTaxationSystemBlockViewModelGet = null;
        BigDecimal viewModelCheckAmountGet = null;
        boolean viewModelIsPrepayGet = false;
        BonusValues viewModelBonusesGet = null;
        int viewModelPaymentTypeGetStringResId = 0;
        boolean viewModelIsPrepayEnabledGet = false;
        BigDecimal viewModelTotalDiscountGet = null;
        Function2<View, List<String>, Unit> viewModelShowHiddenActionsMenuClickAction = null;
        String viewModelClientName = null;
        String viewModelTotalDiscountTextGet = null;
        boolean viewModelIsVisibleSendInvoiceButtonGet = false;
        Function1<Amount, Unit> viewModelAmountChangedAction = null;
        Function1<Boolean, Unit> viewModelMixButtonClickAction = null;
        Function1<UiTaxSystemCode, Unit> viewModelTaxSystemClickAction = null;
        boolean viewModelEnableChangeAmount = false;
        Function0<Unit> viewModelCommentClickAction = null;
        Function0<Unit> viewModelChooseClientClickAction = null;
        Function0<Unit> viewModelDiscountClickAction = null;
        boolean viewModelIsPrepayVisible = false;
        Function0<Unit> viewModelSendInvoiceClickAction = null;
        Function1<BigDecimal, Unit> viewModelBonusesActivatedClickAction = null;
        Function0<Unit> viewModelCardPaymentAction = null;
        boolean viewModelIsQRCodeButtonVisibleGet = false;
        Function0<Unit> viewModelBonusesDeactivatedClickAction = null;
        Function2<MoneyInputView, Boolean, Unit> viewModelCheckClickAction = null;
        Function0<Unit> viewModelQrCodePayment = null;
        PaymentViewModel viewModel = mViewModel;
        ObservableBoolean viewModelIsPrepay = null;
        ObservableString viewModelTotalDiscountText = null;
        ObservableBoolean viewModelDiscountButtonVisible = null;
        ObservableField<BigDecimal> viewModelTotalDiscount = null;
        ObservableBoolean viewModelIsPrepayEnabled = null;
        ObservableField<TaxationSystemBlockViewModel> viewModelTaxationSystemBlockViewModel = null;
        ObservableField<BigDecimal> viewModelCheckAmount = null;
        ObservableField<PaymentTypeMenuItem> viewModelPaymentType = null;
        PaymentTypeMenuItem viewModelPaymentTypeGet = null;
        ObservableField<BonusValues> viewModelBonuses = null;
        ObservableBoolean viewModelIsQRCodeButtonVisible = null;
        ObservableBoolean viewModelIsVisibleSendInvoiceButton = null;
        ObservableField<Client> viewModelClient = null;
        Client viewModelClientGet = null;

        // 0x3fff covers bits 0 to 13. If none is set, nothing is read, and every apply step below
        // is skipped as well, because each of their masks lies within this one.
        if ((dirtyFlags & 0x3fffL) != 0) {


            // 0x3000 is bits 12 and 13. These actions and flags are plain values, not observables,
            // so they are re-read only for a new view model or a full invalidate.
            if ((dirtyFlags & 0x3000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showHiddenActionsMenuClickAction
                        viewModelShowHiddenActionsMenuClickAction = viewModel.getShowHiddenActionsMenuClickAction();
                        // read viewModel.checkClickAction
                        viewModelCheckClickAction = viewModel.getCheckClickAction();
                        // read viewModel.mixButtonClickAction
                        viewModelMixButtonClickAction = viewModel.getMixButtonClickAction();
                        // read viewModel.amountChangedAction
                        viewModelAmountChangedAction = viewModel.getAmountChangedAction();
                        // read viewModel.taxSystemClickAction
                        viewModelTaxSystemClickAction = viewModel.getTaxSystemClickAction();
                        // read viewModel.commentClickAction
                        viewModelCommentClickAction = viewModel.getCommentClickAction();
                        // read viewModel.bonusesDeactivatedClickAction
                        viewModelBonusesDeactivatedClickAction = viewModel.getBonusesDeactivatedClickAction();
                        // read viewModel.qrCodePayment
                        viewModelQrCodePayment = viewModel.getQrCodePayment();
                        // read viewModel.chooseClientClickAction
                        viewModelChooseClientClickAction = viewModel.getChooseClientClickAction();
                        // read viewModel.discountClickAction
                        viewModelDiscountClickAction = viewModel.getDiscountClickAction();
                        // read viewModel.isEnableChangeAmount
                        viewModelEnableChangeAmount = viewModel.isEnableChangeAmount();
                        // read viewModel.isPrepayVisible
                        viewModelIsPrepayVisible = viewModel.isPrepayVisible();
                        // read viewModel.sendInvoiceClickAction
                        viewModelSendInvoiceClickAction = viewModel.getSendInvoiceClickAction();
                        // read viewModel.bonusesActivatedClickAction
                        viewModelBonusesActivatedClickAction = viewModel.getBonusesActivatedClickAction();
                        // read viewModel.cardPaymentAction
                        viewModelCardPaymentAction = viewModel.getCardPaymentAction();
                    }
            }
            // Each mask from here on pairs one field bit with 0x3000, so a field is re-read when
            // it changed itself, when the model was replaced, or on a full invalidate. For
            // example, dirty values 0x1, 0x1000 and 0x2000 all pass 0x3001.
            if ((dirtyFlags & 0x3001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isPrepay
                        viewModelIsPrepay = viewModel.isPrepay();
                    }
                    // Moves slot 0's observer to the current isPrepay field. Passing null when the
                    // model or field is absent drops the old registration, so a discarded field no
                    // longer schedules rebinds.
                    updateRegistration(0, viewModelIsPrepay);


                    // get() is read only when the field exists; otherwise the false default stays
                    // in place.
                    if (viewModelIsPrepay != null) {
                        // read viewModel.isPrepay.get()
                        viewModelIsPrepayGet = viewModelIsPrepay.get();
                    }
            }
            if ((dirtyFlags & 0x3002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.totalDiscountText
                        viewModelTotalDiscountText = viewModel.getTotalDiscountText();
                    }
                    updateRegistration(1, viewModelTotalDiscountText);


                    if (viewModelTotalDiscountText != null) {
                        // read viewModel.totalDiscountText.get()
                        viewModelTotalDiscountTextGet = viewModelTotalDiscountText.get();
                    }
            }
            // Slot 2 carries the discount button's visibility, applied separately from its text in
            // slot 1.
            if ((dirtyFlags & 0x3004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isDiscountButtonVisible
                        viewModelDiscountButtonVisible = viewModel.isDiscountButtonVisible();
                    }
                    updateRegistration(2, viewModelDiscountButtonVisible);


                    if (viewModelDiscountButtonVisible != null) {
                        // read viewModel.isDiscountButtonVisible.get()
                        viewModelDiscountButtonVisibleGet = viewModelDiscountButtonVisible.get();
                    }
            }
            if ((dirtyFlags & 0x3008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.totalDiscount
                        viewModelTotalDiscount = viewModel.getTotalDiscount();
                    }
                    updateRegistration(3, viewModelTotalDiscount);


                    if (viewModelTotalDiscount != null) {
                        // read viewModel.totalDiscount.get()
                        viewModelTotalDiscountGet = viewModelTotalDiscount.get();
                    }
            }
            // Slot 4 carries only the payment type button's enabled state; its visibility comes
            // from the plain isPrepayVisible value.
            if ((dirtyFlags & 0x3010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isPrepayEnabled
                        viewModelIsPrepayEnabled = viewModel.isPrepayEnabled();
                    }
                    updateRegistration(4, viewModelIsPrepayEnabled);


                    if (viewModelIsPrepayEnabled != null) {
                        // read viewModel.isPrepayEnabled.get()
                        viewModelIsPrepayEnabledGet = viewModelIsPrepayEnabled.get();
                    }
            }
            if ((dirtyFlags & 0x3020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.taxationSystemBlockViewModel
                        viewModelTaxationSystemBlockViewModel = viewModel.getTaxationSystemBlockViewModel();
                    }
                    updateRegistration(5, viewModelTaxationSystemBlockViewModel);


                    if (viewModelTaxationSystemBlockViewModel != null) {
                        // read viewModel.taxationSystemBlockViewModel.get()
                        viewModelTaxationSystemBlockViewModelGet = viewModelTaxationSystemBlockViewModel.get();
                    }
            }
            // Slot 6 carries the check amount, passed to the input view as a BigDecimal, or null
            // when it is absent.
            if ((dirtyFlags & 0x3040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.checkAmount
                        viewModelCheckAmount = viewModel.getCheckAmount();
                    }
                    updateRegistration(6, viewModelCheckAmount);


                    if (viewModelCheckAmount != null) {
                        // read viewModel.checkAmount.get()
                        viewModelCheckAmountGet = viewModelCheckAmount.get();
                    }
            }
            // Slot 7 reduces the selected payment type item to a string resource id.
            if ((dirtyFlags & 0x3080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.paymentType
                        viewModelPaymentType = viewModel.getPaymentType();
                    }
                    updateRegistration(7, viewModelPaymentType);


                    if (viewModelPaymentType != null) {
                        // read viewModel.paymentType.get()
                        viewModelPaymentTypeGet = viewModelPaymentType.get();
                    }


                    // safeUnbox turns a missing item or a missing id into 0. With no payment type,
                    // the button receives resource id 0 rather than a null.
                    viewModelPaymentTypeGetStringResId = ViewDataBinding.safeUnbox(viewModelPaymentTypeGet != null ? viewModelPaymentTypeGet.getStringResId() : null);
            }
            if ((dirtyFlags & 0x3100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bonuses
                        viewModelBonuses = viewModel.getBonuses();
                    }
                    updateRegistration(8, viewModelBonuses);


                    if (viewModelBonuses != null) {
                        // read viewModel.bonuses.get()
                        viewModelBonusesGet = viewModelBonuses.get();
                    }
            }
            // Slot 9 carries the QR code button's visibility inside the money input view.
            if ((dirtyFlags & 0x3200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isQRCodeButtonVisible
                        viewModelIsQRCodeButtonVisible = viewModel.isQRCodeButtonVisible();
                    }
                    updateRegistration(9, viewModelIsQRCodeButtonVisible);


                    if (viewModelIsQRCodeButtonVisible != null) {
                        // read viewModel.isQRCodeButtonVisible.get()
                        viewModelIsQRCodeButtonVisibleGet = viewModelIsQRCodeButtonVisible.get();
                    }
            }
            // Slot 10 carries the send invoice button's visibility. The button's click action is
            // set with the plain actions.
            if ((dirtyFlags & 0x3400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isVisibleSendInvoiceButton
                        viewModelIsVisibleSendInvoiceButton = viewModel.isVisibleSendInvoiceButton();
                    }
                    updateRegistration(10, viewModelIsVisibleSendInvoiceButton);


                    if (viewModelIsVisibleSendInvoiceButton != null) {
                        // read viewModel.isVisibleSendInvoiceButton.get()
                        viewModelIsVisibleSendInvoiceButtonGet = viewModelIsVisibleSendInvoiceButton.get();
                    }
            }
            // Slot 11 also derives the client's name, which changes only through this same field.
            if ((dirtyFlags & 0x3800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.client
                        viewModelClient = viewModel.getClient();
                    }
                    updateRegistration(11, viewModelClient);


                    if (viewModelClient != null) {
                        // read viewModel.client.get()
                        viewModelClientGet = viewModelClient.get();
                    }


                // The name is read only from a non-null client value, so a null client leaves the
                // name null, and both the client button and the input view are cleared.
                if (viewModelClientGet != null) {
                    // read viewModel.client.get().getName()
                    viewModelClientName = viewModelClientGet.getName();
                }
            }
        }

        // Listeners and flags reach the views only with bit 12 or 13 set. The choose client and
        // discount actions go both to their toolbar buttons and to the MoneyInputView, so both
        // paths reach the same handler.
        if ((dirtyFlags & 0x3000L) != 0) {

            BindingUtilsKtKt.setActionOnClick(this.cashboxesChooseClientButton, viewModelChooseClientClickAction);
            BindingUtilsKtKt.setActionOnClick(this.cashboxesCommentButton, viewModelCommentClickAction);
            BindingUtilsKtKt.setActionOnClick(this.cashboxesDiscountButton, viewModelDiscountClickAction);
            // The input view takes part of its state from these plain values and part from the
            // observable blocks below; for example, the check amount arrives separately under mask
            // 0x3040.
            this.cashboxesMoneyInputView.setEnableInput(viewModelEnableChangeAmount);
            this.cashboxesMoneyInputView.setOnBonusesActivatedListener(viewModelBonusesActivatedClickAction);
            this.cashboxesMoneyInputView.setOnBonusesDeactivatedListener(viewModelBonusesDeactivatedClickAction);
            this.cashboxesMoneyInputView.setOnCardPaymentClickListener(viewModelCardPaymentAction);
            this.cashboxesMoneyInputView.setOnCheckClickListener(viewModelCheckClickAction);
            this.cashboxesMoneyInputView.setOnClientClickListener(viewModelChooseClientClickAction);
            this.cashboxesMoneyInputView.setOnDiscountClickListener(viewModelDiscountClickAction);
            this.cashboxesMoneyInputView.setOnQRCodePaymentClickListener(viewModelQrCodePayment);
            this.cashboxesMoneyInputView.setAmountChangedAction(viewModelAmountChangedAction);
            this.cashboxesMoneyInputView.setOnMixedPaymentClickAction(viewModelMixButtonClickAction);
            this.cashboxesMoneyInputView.setOnTaxationSystemClickedAction(viewModelTaxSystemClickAction);
            // The payment type button's visibility follows isPrepayVisible, a plain value, so it
            // refreshes only with a new model or a full invalidate.
            BindingAdapters.isVisibilityOrGone(this.cashboxesPaymentTypeButton, viewModelIsPrepayVisible);
            BindingUtilsKtKt.setActionOnClick(this.cashboxesSendInvoiceButton, viewModelSendInvoiceClickAction);
            ((RetailToolbarButtonsLayout) this.cashboxesToolbarLayout).setOnHiddenActionsButtonListener(viewModelShowHiddenActionsMenuClickAction);
        }
        // Bit 13 alone: setup that does not depend on the model, done after invalidateAll. The
        // close and payment type callbacks read the model at click time, so they need no update
        // when the model changes.
        if ((dirtyFlags & 0x2000L) != 0) {

            // Gives each toolbar button a fixed action id string through
            // RetailToolbarButtonsLayoutKt. The strings never change, so they are set only in this
            // pass.
            RetailToolbarButtonsLayoutKt.setToolbarActionId(this.cashboxesChooseClientButton, "TOOLBAR_CHOOSE_CLIENT_ACTION");
            this.cashboxesCloseButton.setOnClickListener(this.closeButtonClickCallback);
            RetailToolbarButtonsLayoutKt.setToolbarActionId(this.cashboxesCommentButton, "TOOLBAR_COMMENT_ACTION");
            RetailToolbarButtonsLayoutKt.setToolbarActionId(this.cashboxesDiscountButton, "TOOLBAR_DISCOUNT_ACTION");
            // The hint text is looked up from the input view's resources each time this static
            // pass runs.
            this.cashboxesMoneyInputView.setCashHint(this.cashboxesMoneyInputView.getResources().getString(R.string.cashboxes_payment_input_field_hint));
            this.cashboxesMoneyInputView.overrideHints(false);
            // Attaches the shared callback created in the constructor, which forwards to
            // _internalCallbackOnClick with source id 1.
            this.cashboxesPaymentTypeButton.setOnClickListener(this.paymentTypeButtonClickCallback);
            RetailToolbarButtonsLayoutKt.setToolbarActionId(this.cashboxesSendInvoiceButton, "TOOLBAR_SEND_INVOICE_ACTION");
        }
        // The client button and the input view's client name are refreshed together, from the same
        // client value.
        if ((dirtyFlags & 0x3800L) != 0) {

            BindingAdaptersKt.setClient(this.cashboxesChooseClientButton, viewModelClientGet);
            this.cashboxesMoneyInputView.setClientName(viewModelClientName);
        }
        // Passes the discount text as read, which is null when the model or field is absent.
        if ((dirtyFlags & 0x3002L) != 0) {

            this.cashboxesDiscountButton.setText(viewModelTotalDiscountTextGet);
        }
        if ((dirtyFlags & 0x3004L) != 0) {

            BindingAdapters.isVisibilityOrGone(this.cashboxesDiscountButton, viewModelDiscountButtonVisibleGet);
        }
        // BigDecimal values are handed over as they are, including null when the model or field is
        // missing.
        if ((dirtyFlags & 0x3008L) != 0) {

            this.cashboxesMoneyInputView.setTotalDiscount(viewModelTotalDiscountGet);
        }
        // Bonus values reach the input view as the object read from slot 8, or null.
        if ((dirtyFlags & 0x3100L) != 0) {

            this.cashboxesMoneyInputView.setBonuses(viewModelBonusesGet);
        }
        if ((dirtyFlags & 0x3040L) != 0) {

            this.cashboxesMoneyInputView.setCheckAmount(viewModelCheckAmountGet);
        }
        // The QR code visibility is false whenever the model or field is missing.
        if ((dirtyFlags & 0x3200L) != 0) {

            this.cashboxesMoneyInputView.setQrCodeButtonVisibility(viewModelIsQRCodeButtonVisibleGet);
        }
        // setTaxSystemContent receives null when the taxation block field holds no value.
        if ((dirtyFlags & 0x3020L) != 0) {

            this.cashboxesMoneyInputView.setTaxSystemContent(viewModelTaxationSystemBlockViewModelGet);
        }
        // The prepay flag goes to the input view, while the payment type button's enabled state
        // comes from a separate field below.
        if ((dirtyFlags & 0x3001L) != 0) {

            this.cashboxesMoneyInputView.setIsPrepay(viewModelIsPrepayGet);
        }
        // The enabled state is observable in its own right, unlike the button's visibility, which
        // is set with the plain actions.
        if ((dirtyFlags & 0x3010L) != 0) {

            this.cashboxesPaymentTypeButton.setEnabled(viewModelIsPrepayEnabledGet);
        }
        if ((dirtyFlags & 0x3080L) != 0) {

            // Uses a different BindingAdapters class, named in full because the imported one comes
            // from another package. It receives the resource id, which may be 0.
            ru.gardetra.retail.common.view.BindingAdapters.setText(this.cashboxesPaymentTypeButton, viewModelPaymentTypeGetStringResId);
        }
        // The send invoice button is shown or hidden from slot 10, with false as the default for a
        // missing model or field.
        if ((dirtyFlags & 0x3400L) != 0) {

            BindingAdapters.isVisibilityOrGone(this.cashboxesSendInvoiceButton, viewModelIsVisibleSendInvoiceButtonGet);
        }
    }

    /**
     * Entry point for the two OnClickListener callbacks; sourceId tells which button was clicked.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        boolean viewModelJavaLangObjectNull = false;
        // Reads mViewModel once, so the null check and the call use the same model even if
        // setViewModel runs on another thread in between.
        PaymentViewModel viewModel = mViewModel;

        switch(sourceId) {
            // Payment type button: the clicked view is passed on to the model, and the click is
            // dropped when no model is set.
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onPaymentTypeButtonClick(callbackArg_0);
                }
                break;
            }
            // Close button: calls onCloseButtonClick through a cast to CashOperationViewModel,
            // again only when a model is set.
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    ((CashOperationViewModel) (viewModel)).onCloseButtonClick();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.isPrepay
        flag 1 (0x2L): viewModel.totalDiscountText
        flag 2 (0x4L): viewModel.isDiscountButtonVisible
        flag 3 (0x8L): viewModel.totalDiscount
        flag 4 (0x10L): viewModel.isPrepayEnabled
        flag 5 (0x20L): viewModel.taxationSystemBlockViewModel
        flag 6 (0x40L): viewModel.checkAmount
        flag 7 (0x80L): viewModel.paymentType
        flag 8 (0x100L): viewModel.bonuses
        flag 9 (0x200L): viewModel.isQRCodeButtonVisible
        flag 10 (0x400L): viewModel.isVisibleSendInvoiceButton
        flag 11 (0x800L): viewModel.client
        flag 12 (0x1000L): viewModel
        flag 13 (0x2000L): static bindings, set by invalidateAll
    flag mapping end*/
}
