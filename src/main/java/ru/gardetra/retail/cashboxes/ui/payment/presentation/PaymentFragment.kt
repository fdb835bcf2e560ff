/*
 * Shows the payment screen for a sale. newInstance puts the sale, the return data, the sale type
 * and the change-amount flag into the arguments Bundle, and passes the discounts separately on the
 * instance. The fragment binds its layout to a PaymentViewModel made from the injected factory,
 * then passes dialog content actions, saved receipt contacts and recalculation events to that view
 * model. Injection has to finish before onCreate, because onCreate reads the lateinit
 * eventsNavigator to register this consumer; onDestroy unregisters it. Child fragments are
 * injected through the dispatching injector that androidInjector returns.
 */
package ru.gardetra.retail.cashboxes.ui.payment.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import java.util.UUID
import javax.inject.Inject
import ru.gardetra.retail.cashboxes.R
import ru.gardetra.retail.cashboxes.databinding.CashboxesPaymentFragmentBinding
import ru.gardetra.retail.cashboxes.ui.send_receipt.view.SendReceiptDialogFragment
import ru.gardetra.retail.cashboxescommon.events.EventNavigator
import ru.gardetra.retail.cashboxescommon.events.navigator.EventConsumeStrategy
import ru.gardetra.retail.cashboxescommon.events.navigator.contract.Event
import ru.gardetra.retail.cashboxescommon.events.navigator.contract.EventsConsumer
import ru.gardetra.retail.cashboxescommon.model.Contacts
import ru.gardetra.retail.cashboxescommon.model.ReturnNomenclature
import ru.gardetra.retail.cashboxescommon.model.salemobile.SaleType
import ru.gardetra.retail.common.ViewModelFactory
import ru.gardetra.retail.common.base.BindingBaseFragment
import ru.gardetra.retail.common.helpers.barcode.setScannerInputConsumer
import ru.gardetra.retail.sale_register.discounts.data.TotalDiscountInfo
import ru.gardetra.retail.sale_register.feature.NeedToRecalcOrUpdateSaleEvent
import ru.gardetra.retail.sale_register.sales_manager.SaleBasic
import ru.gardetra.sbis.design_dialogs.dialogs.container.ContentActionHandler

/**
 * PaymentFragment
 * Фрагмент для оплаты продажи. В него передаются по аргументам [SaleBasic] и [SaleType].
 *
 * [TotalDiscountInfo] передается не через аргументы, а через отдельное поле [initialDiscounts], которое
 * инициализируется в [newInstance].
 */
class PaymentFragment : BindingBaseFragment<CashboxesPaymentFragmentBinding>(R.layout.cashboxes_payment_fragment),
    SendReceiptDialogFragment.OnSendReceiptInfoListener, ContentActionHandler, HasAndroidInjector,
    EventsConsumer {

    @Inject internal lateinit var factory: ViewModelFactory<PaymentViewModel>

    @Inject internal lateinit var childFragmentInjector: DispatchingAndroidInjector<Any>

    /** Управление жизненным циклом событий фрагмента. */
    @Inject lateinit var eventsNavigator: EventNavigator

    /**
     * The view model is built lazily so the factory is read only on first use, after injection.
     * The first use can come from onCreateView, consumeEvent or onContentAction. ViewModelProvider
     * scoped to this fragment returns the same instance across configuration changes.
     */
    private val viewModel: PaymentViewModel by lazy {
        ViewModelProvider(this, factory)[PaymentViewModel::class.java]
    }

    /**
     * This value lives only on the object built by newInstance. A fragment that the system
     * recreates from saved state starts with null here.
     */
    internal var initialDiscounts: TotalDiscountInfo? = null

    override fun androidInjector(): AndroidInjector<Any> = childFragmentInjector

    /**
     * Rules are keyed by the event's canonical class name. Only NeedToRecalcOrUpdateSaleEvent is
     * listed.
     */
    override val consumeEventRules: HashMap<String, EventConsumeStrategy> = hashMapOf(
            NeedToRecalcOrUpdateSaleEvent::class.java.canonicalName to EventConsumeStrategy.ALWAYS
    )

    override fun consumeEvent(event: Event) {
        // The when has no else branch, so any other event type is ignored.
        when (event) {
            is NeedToRecalcOrUpdateSaleEvent -> viewModel.handleRecalculateSaleEvent(event)
        }
    }

    override fun onContentAction(actionId: String, data: Bundle?) {
        // The actionId and optional data go unchanged to the view model, which decides what each
        // id means.
        viewModel.onContentAction(actionId, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setScannerInputConsumer()

        eventsNavigator.registerEventsConsumer(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // binding!! throws if the base class did not create the binding. Assigning viewModel here
        // also triggers the lazy view model creation.
        return binding!!
            .also { it.viewModel = viewModel }
            .root
    }

    // Registered in onCreate: under another screen (the client's) the payment screen still gets the recalculated sale.
    override fun onDestroy() {
        eventsNavigator.unregisterEventsConsumer(this)
        super.onDestroy()
    }

    override fun onSaveContacts(contacts: Contacts) {
        viewModel.onSaveSendContacts(contacts)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The money input view observes the fragment's lifecycle, so it gets the fragment's
        // lifecycle callbacks once the view exists.
        lifecycle.addObserver(binding!!.cashboxesMoneyInputView)
    }

    fun showError(title: String?, message: String, actionId: String? = null) {
        // A missing title shifts the arguments. For example, title null with message "Failed"
        // calls showErrorDialog("Failed", null, actionId). Title "Card" gives
        // showErrorDialog("Card", "Failed", actionId).
        if (title.isNullOrEmpty()) showErrorDialog(message, null, actionId) else showErrorDialog(title, message, actionId)
    }

    companion object {
        /**
         * The first five constants are payment action ids. The keys below are prefixed with the
         * class name so they name Bundle entries for this fragment.
         */
        const val CASH_PAYMENT_SUBMIT = "CASH_PAYMENT_SUBMIT"
        const val CASH_PAYMENT_CANCEL = "CASH_PAYMENT_CANCEL"
        const val CARD_PAYMENT_SUBMIT = "CARD_PAYMENT_SUBMIT"
        const val CARD_PAYMENT_CANCEL = "CARD_PAYMENT_CANCEL"
        const val MIX_PAYMENT_SUBMIT = "MIX_PAYMENT_SUBMIT"

        const val SALE_BASIC_KEY = "PaymentFragment.SALE_BASIC_KEY"
        const val SALE_RETURN_UUID_KEY = "PaymentFragment.SALE_RETURN_UUID_KEY"
        const val REASON_KEY = "PaymentFragment.REASON_KEY"
        const val RETURN_LIST_KEY = "PaymentFragment.RETURN_LIST_KEY"
        const val SALE_TYPE_KEY = "PaymentFragment.SALE_TYPE_KEY"
        const val IS_ENABLE_CHANGE_AMOUNT_KEY = "PaymentFragment.IS_ENABLE_CHANGE_AMOUNT_KEY"

        /**
         * SaleType - обязательный аргумент
         */
        fun newInstance(
                saleBasic: SaleBasic,
                saleDiscounts: TotalDiscountInfo?,
                saleReturnUuid: UUID? = null,
                reason: Int = -1,
                returnNomenclatures: List<ReturnNomenclature> = emptyList(),
                saleType: SaleType,
                isEnableChangeAmount: Boolean = true
        ): Fragment =
                PaymentFragment().apply {
                    // With the defaults, the Bundle holds a null UUID, a reason of -1 and an empty
                    // list. The list is copied into an ArrayList because putParcelableArrayList
                    // needs one.
                    arguments = Bundle().apply {
                        putParcelable(SALE_BASIC_KEY, saleBasic)
                        putSerializable(SALE_RETURN_UUID_KEY, saleReturnUuid)
                        putInt(REASON_KEY, reason)
                        putParcelableArrayList(RETURN_LIST_KEY, ArrayList(returnNomenclatures))
                        putSerializable(SALE_TYPE_KEY, saleType)
                        putBoolean(IS_ENABLE_CHANGE_AMOUNT_KEY, isEnableChangeAmount)
                    }
                    // The discounts are set after construction and outside the Bundle, so they are
                    // not part of the arguments.
                    initialDiscounts = saleDiscounts
                }
    }
}
