/*
 * Keeps the views of a payment card in step with a PaymentViewModel: a money input view, several
 * card buttons, a close button and a payment-type button. Each of the twelve observable fields
 * read from the view model is registered under its own local id. A change on one of them reaches
 * onFieldChange, which sets one bit in the dirty mask and returns true; setViewModel and
 * invalidateAll set the higher bits. On the next rebind, executeBindings takes and clears the mask
 * under the object lock, then re-reads and pushes only the values whose mask bits are set. Clicks
 * on the close and payment-type buttons come back through _internalCallbackOnClick with ids 2 and
 * 1 and are forwarded to whatever view model is current at that moment.
 */
package ru.gardetra.retail.cashboxes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import ru.gardetra.retail.cashboxes.BR;
import ru.gardetra.retail.cashboxes.R;
import ru.gardetra.retail.cashboxes.ui.BindingAdaptersKt;
import ru.gardetra.sbis.common.util.ObservableString;

/**
 * Also serves as the listener for the two click wrappers built in the constructor, so each of
 * their clicks arrives in _internalCallbackOnClick with the id that wrapper was given.
 */
public class CashboxesPaymentFragmentBindingImpl extends CashboxesPaymentFragmentBinding implements ru.gardetra.retail.cashboxes.generated.callback.OnClickListener.Listener {

    /**
     * Left null in the static block, so mapBindings is told there are no included layouts to bind.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the bindings array, for a view that is looked up by id rather
     * than by tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the toolbar layout is listed here, at slot 8; slots 0 to 7 are the views that carry
        // binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cashboxes_toolbar_layout, 8);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView boundCardView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener callbackClose;
    /**
     * The close wrapper uses id 2 and this payment-type wrapper uses id 1; both ids must match the
     * cases in _internalCallbackOnClick or the click is dropped.
     */
    @Nullable
    private final android.view.View.OnClickListener callbackPaymentType;
    // dirty flags: bits 0-11 follow the observable fields of viewModel, 0x1000 is viewModel itself, 0x2000 is a full rebind
    private long mDirtyFlags = -1L;

    /**
     * Public entry point that inflates nothing itself: it walks the already inflated root view and
     * collects the bound views before handing over to the private constructor.
     */
    public CashboxesPaymentFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
// Nine is the size of the array mapBindings fills, one entry per slot 0 to 8; if the layout gains
// a bound view, this count and the casts in the private constructor must change together.
this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    /**
     * Receives the mapped views by slot and passes them to the base class, whose field names are
     * used throughout executeBindings.
     */
    private CashboxesPaymentFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Twelve is the number of local observable field ids, 0 to 11, that updateRegistration and
    // onFieldChange use; the view arguments follow in the base class's parameter order, not in
    // slot order, so for example slot 1 becomes the payment-type button.
    super(bindingComponent, root, 12
        , (ru.gardetra.sbis.design.retail_views.card_button.CardViewButton) bindings[2]
        , (ru.gardetra.sbis.design.retail_views.card_button.CardViewButton) bindings[6]
        , (ru.gardetra.sbis.design.retail_views.card_button.CardViewButton) bindings[4]
        , (ru.gardetra.sbis.design.retail_views.card_button.CardViewButton) bindings[3]
        , null
        , (ru.gardetra.sbis.design.retail_views.money_input.MoneyInputView) bindings[7]
        , (ru.gardetra.sbis.design.retail_views.card_button.CardViewButton) bindings[1]
        , (ru.gardetra.sbis.design.retail_views.card_button.CardViewButton) bindings[5]
        , (android.view.View) bindings[8]
        );
        // Clearing each tag removes the binding marker from the view once it has been matched, so
        // the tag is free for other use.
        this.cashboxesChooseClientButton.setTag(null);
        this.cashboxesCloseButton.setTag(null);
        this.cashboxesCommentButton.setTag(null);
        this.cashboxesDiscountButton.setTag(null);
        this.cashboxesMoneyInputView.setTag(null);
        this.cashboxesPaymentTypeButton.setTag(null);
        this.cashboxesSendInvoiceButton.setTag(null);
        // Slot 0 is the root card, which has no field in the base class and is kept here instead.
        this.boundCardView = (androidx.cardview.widget.CardView) bindings[0];
        this.boundCardView.setTag(null);
        // Marks the root view so this binding can later be found again from it.
        setRootTag(root);
        // listeners
        callbackClose = new ru.gardetra.retail.cashboxes.generated.callback.OnClickListener(this, 2);
        callbackPaymentType = new ru.gardetra.retail.cashboxes.generated.callback.OnClickListener(this, 1);
        // Leaves the first bind pending rather than running it here; until it runs,
        // hasPendingBindings stays true.
        invalidateAll();
    }

    /**
     * Throws away the knowledge of what changed and asks for everything to be bound again.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough because 0x2000 is part of every mask that
                // executeBindings tests, so this one bit makes every block run, including the
                // constant setup at 0x2000.
                mDirtyFlags = 0x2000L;
        }
        // The rebind is only scheduled here; the views change when executeBindings runs.
        requestRebind();
    }

    /**
     * Any set bit counts, including the -1 that the flags start with before the first
     * invalidateAll.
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
     * Returns true only for the viewModel variable id; for any other id the value is ignored and
     * false is returned.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // A value that is not a PaymentViewModel fails this cast and throws
            // ClassCastException.
            setViewModel((ru.gardetra.retail.cashboxes.ui.payment.presentation.PaymentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Storing the new model does not read any of its values yet; they are read and the observables
     * re-registered in the next executeBindings pass.
     */
    @Override
    public void setViewModel(@Nullable ru.gardetra.retail.cashboxes.ui.payment.presentation.PaymentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Setting 0x1000 makes every block in executeBindings run except the one that holds
            // only 0x2000, so swapping models re-reads all values and listeners but does not
            // repeat the constant toolbar setup.
            mDirtyFlags |= 0x1000L;
        }
        // Lets observers of this binding know that its viewModel property changed.
        notifyPropertyChanged(BR.viewModel);
        // Schedules the rebind that applies the new model to the views.
        super.requestRebind();
    }

    /**
     * Receives change notices from the observables registered in executeBindings; the local id is
     * the first argument given to updateRegistration.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case casts the object to the type registered under that id, so the id order here
        // must match the order of the updateRegistration calls.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsPrepay((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelTotalDiscountText((ObservableString) object, fieldId);
            case 2 :
                return onChangeViewModelDiscountButtonVisible((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelTotalDiscount((ObservableField<java.math.BigDecimal>) object, fieldId);
            case 4 :
                return onChangeViewModelIsPrepayEnabled((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelTaxationSystemBlockViewModel((ObservableField<ru.gardetra.sbis.design.retail_models.TaxationSystemBlockViewModel>) object, fieldId);
            case 6 :
                return onChangeViewModelCheckAmount((ObservableField<java.math.BigDecimal>) object, fieldId);
            case 7 :
                return onChangeViewModelPaymentType((ObservableField<ru.gardetra.retail.cashboxes.ui.payment.presentation.PaymentTypeMenuItem>) object, fieldId);
            case 8 :
                return onChangeViewModelBonuses((ObservableField<ru.gardetra.sbis.design.retail_models.BonusValues>) object, fieldId);
            case 9 :
                return onChangeViewModelIsQRCodeButtonVisible((ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeViewModelIsVisibleSendInvoiceButton((ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeViewModelClient((ObservableField<ru.gardetra.retail.cashboxescommon.model.client.Client>) object, fieldId);
        }
        // Ids outside 0 to 11 mark nothing dirty and report that no rebind is needed.
        return false;
    }
    /**
     * Reacts only to whole-object change notices; any other field id returns false and leaves the
     * flags as they are, so no rebind follows from it.
     */
    private boolean onChangeViewModelIsPrepay(ObservableBoolean ViewModelIsPrepay, int fieldId) {
        // For example, calling set on isPrepay sends BR._all; bit 0x1 is set, and the next pass
        // re-reads isPrepay and calls setIsPrepay, while every block without 0x1 in its mask is
        // skipped.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as the other handlers, with bit 0x2, which feeds only the discount button text.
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
    /**
     * Bit 0x8 leads only to setTotalDiscount on the money input view.
     */
    private boolean onChangeViewModelTotalDiscount(ObservableField<java.math.BigDecimal> ViewModelTotalDiscount, int fieldId) {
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
    private boolean onChangeViewModelTaxationSystemBlockViewModel(ObservableField<ru.gardetra.sbis.design.retail_models.TaxationSystemBlockViewModel> ViewModelTaxationSystemBlockViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 leads only to setCheckAmount on the money input view.
     */
    private boolean onChangeViewModelCheckAmount(ObservableField<java.math.BigDecimal> ViewModelCheckAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 re-reads the payment type and, through it, the string resource id shown on the
     * payment-type button.
     */
    private boolean onChangeViewModelPaymentType(ObservableField<ru.gardetra.retail.cashboxes.ui.payment.presentation.PaymentTypeMenuItem> ViewModelPaymentType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBonuses(ObservableField<ru.gardetra.sbis.design.retail_models.BonusValues> ViewModelBonuses, int fieldId) {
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
     * Bit 0x800 drives both the client button and the client name on the money input view, since
     * both are derived from the same Client.
     */
    private boolean onChangeViewModelClient(ObservableField<ru.gardetra.retail.cashboxescommon.model.client.Client> ViewModelClient, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases: it first reads every value whose mask bit is set into locals, then
     * applies those locals to the views under the same masks, so a value is read once even when
     * several views use it.
     */
    @Override
    public void executeBindings() {
        // The flags are copied and zeroed in one locked step; a change that arrives while the
        // views are being updated sets a fresh bit and is picked up in the next pass instead of
        // being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local keeps its default (null, false or 0) when the model or its observable is
        // null, and that default is what the views then receive.
        java.lang.String viewModelTotalDiscountText = null;
        boolean viewModelDiscountButtonVisible = false;
        java.math.BigDecimal viewModelTotalDiscount = null;
        boolean viewModelIsPrepayEnabled = false;
        boolean viewModelIsPrepayVisible = false;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelSendInvoiceClickAction = null;
        kotlin.jvm.functions.Function1<? super ru.gardetra.sbis.design.retail_models.Amount, kotlin.Unit> viewModelAmountChangedAction = null;
        // Reading the model once into a local keeps the whole pass working on one model even if
        // setViewModel is called while it runs.
        ru.gardetra.retail.cashboxes.ui.payment.presentation.PaymentViewModel viewModel = mViewModel;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelCommentClickAction = null;
        java.lang.String viewModelClientName = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelQrCodePayment = null;
        ru.gardetra.sbis.design.retail_models.BonusValues viewModelBonuses = null;
        int viewModelPaymentTypeStringResId = 0;
        kotlin.jvm.functions.Function1<? super ru.gardetra.sbis.design.retail_models.UiTaxSystemCode, kotlin.Unit> viewModelTaxSystemClickAction = null;
        java.math.BigDecimal viewModelCheckAmount_ = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelDiscountClickAction_ = null;
        ru.gardetra.sbis.design.retail_models.TaxationSystemBlockViewModel viewModelTaxationSystemBlockViewModel = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelCardPaymentAction = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelBonusesDeactivatedClickAction = null;
        boolean viewModelIsQRCodeButtonVisible = false;
        ru.gardetra.retail.cashboxescommon.model.client.Client viewModelClientClient = null;
        boolean viewModelIsEnableChangeAmount = false;
        kotlin.jvm.functions.Function2<? super ru.gardetra.sbis.design.retail_views.money_input.MoneyInputView, ? super java.lang.Boolean, kotlin.Unit> viewModelCheckClickAction = null;
        kotlin.jvm.functions.Function1<? super java.math.BigDecimal, kotlin.Unit> viewModelBonusesActivatedClickAction = null;
        boolean viewModelIsPrepay_ = false;
        ru.gardetra.retail.cashboxes.ui.payment.presentation.PaymentTypeMenuItem viewModelPaymentType = null;
        boolean viewModelIsVisibleSendInvoiceButton = false;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelChooseClientClickAction_ = null;
        kotlin.jvm.functions.Function1<? super java.lang.Boolean, kotlin.Unit> viewModelMixButtonClickAction = null;

        // 0x3fff covers bits 0 to 13, so any dirty bit at all takes the read phase; with nothing
        // dirty the whole pass does no work.
        if ((dirtyFlags & 0x3fffL) != 0) {


            // Every mask pairs its own field bit with 0x3000, so a single field change re-reads
            // just that field, while a new model or a full rebind re-reads them all.
            if ((dirtyFlags & 0x3001L) != 0) {
                        androidx.databinding.ObservableBoolean viewModelIsPrepay_androidxDatabindingObservableBoolean = null;

                        if (viewModel != null) {
                            // read viewModel.isPrepay
                            viewModelIsPrepay_androidxDatabindingObservableBoolean = viewModel.isPrepay();
                        }
                        // Ties this observable to local id 0 so its later changes come back
                        // through onFieldChange; when the model is swapped or is null, the
                        // observable registered before under this id is replaced or dropped.
                        updateRegistration(0, viewModelIsPrepay_androidxDatabindingObservableBoolean);

                        // A model whose isPrepay observable is null leaves the flag false instead
                        // of failing.
                        if (viewModelIsPrepay_androidxDatabindingObservableBoolean != null) {
                            // read viewModel.isPrepay.get()
                            viewModelIsPrepay_ = viewModelIsPrepay_androidxDatabindingObservableBoolean.get();
                        }
            }
            // These are plain getters, not observables: nothing here is registered, so a handler
            // or flag replaced on the model after binding is seen only after setViewModel or
            // invalidateAll.
            if ((dirtyFlags & 0x3000L) != 0) {

                        if (viewModel != null) {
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
                            viewModelChooseClientClickAction_ = viewModel.getChooseClientClickAction();
                            // read viewModel.discountClickAction
                            viewModelDiscountClickAction_ = viewModel.getDiscountClickAction();
                            // read viewModel.isEnableChangeAmount
                            viewModelIsEnableChangeAmount = viewModel.isEnableChangeAmount();
                            // read viewModel.isPrepayVisible
                            viewModelIsPrepayVisible = viewModel.isPrepayVisible();
                            // read viewModel.sendInvoiceClickAction
                            viewModelSendInvoiceClickAction = viewModel.getSendInvoiceClickAction();
                            // read viewModel.cardPaymentAction
                            viewModelCardPaymentAction = viewModel.getCardPaymentAction();
                            // read viewModel.bonusesActivatedClickAction
                            viewModelBonusesActivatedClickAction = viewModel.getBonusesActivatedClickAction();
                        }
            }
            // The discount text comes from an ObservableString registered under id 1; when it is
            // absent the button receives null text.
            if ((dirtyFlags & 0x3002L) != 0) {
                        ObservableString viewModelTotalDiscountText_observableString = null;

                        if (viewModel != null) {
                            // read viewModel.totalDiscountText
                            viewModelTotalDiscountText_observableString = viewModel.getTotalDiscountText();
                        }
                        updateRegistration(1, viewModelTotalDiscountText_observableString);

                        if (viewModelTotalDiscountText_observableString != null) {
                            // read viewModel.totalDiscountText.get()
                            viewModelTotalDiscountText = viewModelTotalDiscountText_observableString.get();
                        }
            }
            // The visibility flag for the discount button is registered under id 2 and falls back
            // to false without a model.
            if ((dirtyFlags & 0x3004L) != 0) {
                        androidx.databinding.ObservableBoolean viewModelDiscountButtonVisible_androidxDatabindingObservableBoolean = null;

                        if (viewModel != null) {
                            // read viewModel.discountButtonVisible
                            viewModelDiscountButtonVisible_androidxDatabindingObservableBoolean = viewModel.isDiscountButtonVisible();
                        }
                        updateRegistration(2, viewModelDiscountButtonVisible_androidxDatabindingObservableBoolean);

                        if (viewModelDiscountButtonVisible_androidxDatabindingObservableBoolean != null) {
                            // read viewModel.discountButtonVisible.get()
                            viewModelDiscountButtonVisible = viewModelDiscountButtonVisible_androidxDatabindingObservableBoolean.get();
                        }
            }
            // The total discount amount is registered under id 3 and stays null when the model or
            // its field is missing.
            if ((dirtyFlags & 0x3008L) != 0) {
                        androidx.databinding.ObservableField<java.math.BigDecimal> viewModelTotalDiscount_androidxDatabindingObservableFieldJavaMathBigDecimal = null;

                        if (viewModel != null) {
                            // read viewModel.totalDiscount
                            viewModelTotalDiscount_androidxDatabindingObservableFieldJavaMathBigDecimal = viewModel.getTotalDiscount();
                        }
                        updateRegistration(3, viewModelTotalDiscount_androidxDatabindingObservableFieldJavaMathBigDecimal);

                        if (viewModelTotalDiscount_androidxDatabindingObservableFieldJavaMathBigDecimal != null) {
                            // read viewModel.totalDiscount.get()
                            viewModelTotalDiscount = viewModelTotalDiscount_androidxDatabindingObservableFieldJavaMathBigDecimal.get();
                        }
            }
            // The enabled state of the payment-type button is registered under id 4, with false as
            // its fallback.
            if ((dirtyFlags & 0x3010L) != 0) {
                        androidx.databinding.ObservableBoolean viewModelIsPrepayEnabled_androidxDatabindingObservableBoolean = null;

                        if (viewModel != null) {
                            // read viewModel.isPrepayEnabled
                            viewModelIsPrepayEnabled_androidxDatabindingObservableBoolean = viewModel.isPrepayEnabled();
                        }
                        updateRegistration(4, viewModelIsPrepayEnabled_androidxDatabindingObservableBoolean);

                        if (viewModelIsPrepayEnabled_androidxDatabindingObservableBoolean != null) {
                            // read viewModel.isPrepayEnabled.get()
                            viewModelIsPrepayEnabled = viewModelIsPrepayEnabled_androidxDatabindingObservableBoolean.get();
                        }
            }
            // The taxation block content is registered under id 5 and passed on to the money input
            // view as read, null included.
            if ((dirtyFlags & 0x3020L) != 0) {
                        androidx.databinding.ObservableField<ru.gardetra.sbis.design.retail_models.TaxationSystemBlockViewModel> viewModelTaxationSystemBlockViewModel_androidxDatabindingObservableFieldRuTensorSbisDesignRetailModelsTaxationSystemBlockViewModel = null;

                        if (viewModel != null) {
                            // read viewModel.taxationSystemBlockViewModel
                            viewModelTaxationSystemBlockViewModel_androidxDatabindingObservableFieldRuTensorSbisDesignRetailModelsTaxationSystemBlockViewModel = viewModel.getTaxationSystemBlockViewModel();
                        }
                        updateRegistration(5, viewModelTaxationSystemBlockViewModel_androidxDatabindingObservableFieldRuTensorSbisDesignRetailModelsTaxationSystemBlockViewModel);

                        if (viewModelTaxationSystemBlockViewModel_androidxDatabindingObservableFieldRuTensorSbisDesignRetailModelsTaxationSystemBlockViewModel != null) {
                            // read viewModel.taxationSystemBlockViewModel.get()
                            viewModelTaxationSystemBlockViewModel = viewModelTaxationSystemBlockViewModel_androidxDatabindingObservableFieldRuTensorSbisDesignRetailModelsTaxationSystemBlockViewModel.get();
                        }
            }
            // The check amount is registered under id 6; a null model or field gives a null
            // amount.
            if ((dirtyFlags & 0x3040L) != 0) {
                        androidx.databinding.ObservableField<java.math.BigDecimal> viewModelCheckAmount_androidxDatabindingObservableFieldJavaMathBigDecimal = null;

                        if (viewModel != null) {
                            // read viewModel.checkAmount
                            viewModelCheckAmount_androidxDatabindingObservableFieldJavaMathBigDecimal = viewModel.getCheckAmount();
                        }
                        updateRegistration(6, viewModelCheckAmount_androidxDatabindingObservableFieldJavaMathBigDecimal);

                        if (viewModelCheckAmount_androidxDatabindingObservableFieldJavaMathBigDecimal != null) {
                            // read viewModel.checkAmount.get()
                            viewModelCheckAmount_ = viewModelCheckAmount_androidxDatabindingObservableFieldJavaMathBigDecimal.get();
                        }
            }
            // The payment type is registered under id 7, and only its string resource id is used
            // by the views.
            if ((dirtyFlags & 0x3080L) != 0) {
                        androidx.databinding.ObservableField<ru.gardetra.retail.cashboxes.ui.payment.presentation.PaymentTypeMenuItem> viewModelPaymentType_androidxDatabindingObservableFieldRuTensorRetailCashboxesUiPaymentPresentationPaymentTypeMenuItem = null;

                        if (viewModel != null) {
                            // read viewModel.paymentType
                            viewModelPaymentType_androidxDatabindingObservableFieldRuTensorRetailCashboxesUiPaymentPresentationPaymentTypeMenuItem = viewModel.getPaymentType();
                        }
                        updateRegistration(7, viewModelPaymentType_androidxDatabindingObservableFieldRuTensorRetailCashboxesUiPaymentPresentationPaymentTypeMenuItem);

                        if (viewModelPaymentType_androidxDatabindingObservableFieldRuTensorRetailCashboxesUiPaymentPresentationPaymentTypeMenuItem != null) {
                            // read viewModel.paymentType.get()
                            viewModelPaymentType = viewModelPaymentType_androidxDatabindingObservableFieldRuTensorRetailCashboxesUiPaymentPresentationPaymentTypeMenuItem.get();
                        }


                    // With no payment type selected, the resource id stays 0 and that 0 is what
                    // the payment-type button is given.
                    if (viewModelPaymentType != null) {
                        // read viewModel.paymentType.get().getStringResId()
                        viewModelPaymentTypeStringResId = viewModelPaymentType.getStringResId();
                    }
            }
            // The bonus values are registered under id 8 and handed to the money input view
            // unchanged.
            if ((dirtyFlags & 0x3100L) != 0) {
                        androidx.databinding.ObservableField<ru.gardetra.sbis.design.retail_models.BonusValues> viewModelBonuses_androidxDatabindingObservableFieldRuTensorSbisDesignRetailModelsBonusValues = null;

                        if (viewModel != null) {
                            // read viewModel.bonuses
                            viewModelBonuses_androidxDatabindingObservableFieldRuTensorSbisDesignRetailModelsBonusValues = viewModel.getBonuses();
                        }
                        updateRegistration(8, viewModelBonuses_androidxDatabindingObservableFieldRuTensorSbisDesignRetailModelsBonusValues);

                        if (viewModelBonuses_androidxDatabindingObservableFieldRuTensorSbisDesignRetailModelsBonusValues != null) {
                            // read viewModel.bonuses.get()
                            viewModelBonuses = viewModelBonuses_androidxDatabindingObservableFieldRuTensorSbisDesignRetailModelsBonusValues.get();
                        }
            }
            // The QR code button flag is registered under id 9 and defaults to false.
            if ((dirtyFlags & 0x3200L) != 0) {
                        androidx.databinding.ObservableBoolean viewModelIsQRCodeButtonVisible_androidxDatabindingObservableBoolean = null;

                        if (viewModel != null) {
                            // read viewModel.isQRCodeButtonVisible
                            viewModelIsQRCodeButtonVisible_androidxDatabindingObservableBoolean = viewModel.isQRCodeButtonVisible();
                        }
                        updateRegistration(9, viewModelIsQRCodeButtonVisible_androidxDatabindingObservableBoolean);

                        if (viewModelIsQRCodeButtonVisible_androidxDatabindingObservableBoolean != null) {
                            // read viewModel.isQRCodeButtonVisible.get()
                            viewModelIsQRCodeButtonVisible = viewModelIsQRCodeButtonVisible_androidxDatabindingObservableBoolean.get();
                        }
            }
            // The send-invoice button flag is registered under id 10 and defaults to false.
            if ((dirtyFlags & 0x3400L) != 0) {
                        androidx.databinding.ObservableBoolean viewModelIsVisibleSendInvoiceButton_androidxDatabindingObservableBoolean = null;

                        if (viewModel != null) {
                            // read viewModel.isVisibleSendInvoiceButton
                            viewModelIsVisibleSendInvoiceButton_androidxDatabindingObservableBoolean = viewModel.isVisibleSendInvoiceButton();
                        }
                        updateRegistration(10, viewModelIsVisibleSendInvoiceButton_androidxDatabindingObservableBoolean);

                        if (viewModelIsVisibleSendInvoiceButton_androidxDatabindingObservableBoolean != null) {
                            // read viewModel.isVisibleSendInvoiceButton.get()
                            viewModelIsVisibleSendInvoiceButton = viewModelIsVisibleSendInvoiceButton_androidxDatabindingObservableBoolean.get();
                        }
            }
            // The client is registered under id 11; one read feeds both the client object and its
            // name.
            if ((dirtyFlags & 0x3800L) != 0) {
                        androidx.databinding.ObservableField<ru.gardetra.retail.cashboxescommon.model.client.Client> viewModelClient_androidxDatabindingObservableFieldRuTensorRetailCashboxescommonModelClientClient = null;

                        if (viewModel != null) {
                            // read viewModel.client
                            viewModelClient_androidxDatabindingObservableFieldRuTensorRetailCashboxescommonModelClientClient = viewModel.getClient();
                        }
                        updateRegistration(11, viewModelClient_androidxDatabindingObservableFieldRuTensorRetailCashboxescommonModelClientClient);

                        if (viewModelClient_androidxDatabindingObservableFieldRuTensorRetailCashboxescommonModelClientClient != null) {
                            // read viewModel.client.get()
                            viewModelClientClient = viewModelClient_androidxDatabindingObservableFieldRuTensorRetailCashboxescommonModelClientClient.get();
                        }


                    // With no client, the name stays null, so the money input view is sent a null
                    // name while the client button is sent a null client.
                    if (viewModelClientClient != null) {
                        // read viewModel.client.get().getName()
                        viewModelClientName = viewModelClientClient.getName();
                    }
            }
        }
        // Handlers and flags read through plain getters are applied only when the model is set or
        // everything is invalidated, matching when they were read above.
        if ((dirtyFlags & 0x3000L) != 0) {

            ru.gardetra.sbis.common.util.BindingUtilsKtKt.setActionOnClick(this.cashboxesChooseClientButton, viewModelChooseClientClickAction_);
            ru.gardetra.sbis.common.util.BindingUtilsKtKt.setActionOnClick(this.cashboxesCommentButton, viewModelCommentClickAction);
            ru.gardetra.sbis.common.util.BindingUtilsKtKt.setActionOnClick(this.cashboxesDiscountButton, viewModelDiscountClickAction_);
            // Without a model this is false, so the money input view is told to refuse amount
            // changes.
            this.cashboxesMoneyInputView.setEnableInput(viewModelIsEnableChangeAmount);
            this.cashboxesMoneyInputView.setOnCardPaymentClickListener(viewModelCardPaymentAction);
            this.cashboxesMoneyInputView.setOnCheckClickListener(viewModelCheckClickAction);
            // The choose-client handler is attached twice, to the toolbar button above and to the
            // money input view here; the discount handler is shared the same way.
            this.cashboxesMoneyInputView.setOnClientClickListener(viewModelChooseClientClickAction_);
            this.cashboxesMoneyInputView.setOnDiscountClickListener(viewModelDiscountClickAction_);
            this.cashboxesMoneyInputView.setOnBonusesActivatedListener(viewModelBonusesActivatedClickAction);
            this.cashboxesMoneyInputView.setOnBonusesDeactivatedListener(viewModelBonusesDeactivatedClickAction);
            this.cashboxesMoneyInputView.setOnQRCodePaymentClickListener(viewModelQrCodePayment);
            this.cashboxesMoneyInputView.setOnMixedPaymentClickAction(viewModelMixButtonClickAction);
            this.cashboxesMoneyInputView.setAmountChangedAction(viewModelAmountChangedAction);
            this.cashboxesMoneyInputView.setOnTaxationSystemClickedAction(viewModelTaxSystemClickAction);
            // The payment-type button's visibility follows isPrepayVisible, a plain getter, so it
            // is refreshed only on a new model or a full rebind.
            ru.gardetra.sbis.common.util.BindingAdapters.isVisibilityOrGone(this.cashboxesPaymentTypeButton, viewModelIsPrepayVisible);
            ru.gardetra.sbis.common.util.BindingUtilsKtKt.setActionOnClick(this.cashboxesSendInvoiceButton, viewModelSendInvoiceClickAction);
        }
        // Values that never depend on the model are set only on a full rebind, not when the model
        // is swapped.
        if ((dirtyFlags & 0x2000L) != 0) {

            // These fixed action ids tag the client, comment, discount and send-invoice buttons;
            // code that looks the buttons up by these strings must use the same values.
            ru.gardetra.retail.toolbar.presentation.RetailToolbarButtonsLayoutKt.setToolbarActionId(this.cashboxesChooseClientButton, "TOOLBAR_CHOOSE_CLIENT_ACTION");
            // The close button gets the wrapper with id 2, not a model handler, so a click always
            // looks up the current model at click time.
            this.cashboxesCloseButton.setOnClickListener(callbackClose);
            ru.gardetra.retail.toolbar.presentation.RetailToolbarButtonsLayoutKt.setToolbarActionId(this.cashboxesCommentButton, "TOOLBAR_COMMENT_ACTION");
            ru.gardetra.retail.toolbar.presentation.RetailToolbarButtonsLayoutKt.setToolbarActionId(this.cashboxesDiscountButton, "TOOLBAR_DISCOUNT_ACTION");
            // The hint is read from resources through the view's own context each time a full
            // rebind runs.
            this.cashboxesMoneyInputView.setCashHint(this.cashboxesMoneyInputView.getResources().getString(R.string.cashboxes_payment_input_field_hint));
            this.cashboxesMoneyInputView.overrideHints(false);
            // The payment-type button gets the wrapper with id 1, which routes to
            // onPaymentTypeButtonClick on the model current at click time.
            this.cashboxesPaymentTypeButton.setOnClickListener(callbackPaymentType);
            ru.gardetra.retail.toolbar.presentation.RetailToolbarButtonsLayoutKt.setToolbarActionId(this.cashboxesSendInvoiceButton, "TOOLBAR_SEND_INVOICE_ACTION");
        }
        // Both the client button and the client name react to bit 0x800, so they always show the
        // same Client.
        if ((dirtyFlags & 0x3800L) != 0) {

            BindingAdaptersKt.setClient(this.cashboxesChooseClientButton, viewModelClientClient);
            this.cashboxesMoneyInputView.setClientName(viewModelClientName);
        }
        // Updates only the discount button's label, on its own bit or on a model swap or full
        // rebind.
        if ((dirtyFlags & 0x3002L) != 0) {

            this.cashboxesDiscountButton.setText(viewModelTotalDiscountText);
        }
        // The discount button's visibility changes independently of its text, through bit 0x4.
        if ((dirtyFlags & 0x3004L) != 0) {

            ru.gardetra.sbis.common.util.BindingAdapters.isVisibilityOrGone(this.cashboxesDiscountButton, viewModelDiscountButtonVisible);
        }
        // The money input view gets the total discount from bit 0x8.
        if ((dirtyFlags & 0x3008L) != 0) {

            this.cashboxesMoneyInputView.setTotalDiscount(viewModelTotalDiscount);
        }
        // The taxation block content is pushed through bit 0x20.
        if ((dirtyFlags & 0x3020L) != 0) {

            this.cashboxesMoneyInputView.setTaxSystemContent(viewModelTaxationSystemBlockViewModel);
        }
        // The check amount is pushed through bit 0x40.
        if ((dirtyFlags & 0x3040L) != 0) {

            this.cashboxesMoneyInputView.setCheckAmount(viewModelCheckAmount_);
        }
        // The bonus values are pushed through bit 0x100.
        if ((dirtyFlags & 0x3100L) != 0) {

            this.cashboxesMoneyInputView.setBonuses(viewModelBonuses);
        }
        // The QR code button visibility is pushed through bit 0x200.
        if ((dirtyFlags & 0x3200L) != 0) {

            this.cashboxesMoneyInputView.setQrCodeButtonVisibility(viewModelIsQRCodeButtonVisible);
        }
        // The prepay flag is pushed through bit 0x1, independent of the prepay button's visibility
        // and enabled state.
        if ((dirtyFlags & 0x3001L) != 0) {

            this.cashboxesMoneyInputView.setIsPrepay(viewModelIsPrepay_);
        }
        // Enabling follows isPrepayEnabled through bit 0x10, while visibility is handled in the
        // 0x3000 block above.
        if ((dirtyFlags & 0x3010L) != 0) {

            this.cashboxesPaymentTypeButton.setEnabled(viewModelIsPrepayEnabled);
        }
        // The button text follows the resource id resolved from the payment type through bit 0x80.
        if ((dirtyFlags & 0x3080L) != 0) {

            ru.gardetra.retail.common.view.BindingAdapters.setText(this.cashboxesPaymentTypeButton, viewModelPaymentTypeStringResId);
        }
        // The send-invoice button's visibility follows bit 0x400, while its click handler is set
        // only in the 0x3000 block.
        if ((dirtyFlags & 0x3400L) != 0) {

            ru.gardetra.sbis.common.util.BindingAdapters.isVisibilityOrGone(this.cashboxesSendInvoiceButton, viewModelIsVisibleSendInvoiceButton);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        ru.gardetra.retail.cashboxes.ui.payment.presentation.PaymentViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        ru.gardetra.retail.cashboxes.ui.cash_operation.presentation.CashOperationViewModel viewModel_ = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull_ = false;



        // The source id is the one given to each wrapper in the constructor; an unknown id falls
        // through with no action.
        switch(sourceId) {
            // Id 1 is the payment-type button; the click is ignored when no model is bound.
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // The clicked view is passed on to the model.
                    viewModel.onPaymentTypeButtonClick(callbackArg_0);
                }
                break;
            }
            // Id 2 is the close button; it reads the model from the local taken at the start of
            // the method and does nothing when that is null.
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull_ = (viewModel_) != (null);
                if (viewModelJavaLangObjectNull_) {


                    viewModel_.onCloseButtonClick();
                }
                break;
            }
        }
    }
}
