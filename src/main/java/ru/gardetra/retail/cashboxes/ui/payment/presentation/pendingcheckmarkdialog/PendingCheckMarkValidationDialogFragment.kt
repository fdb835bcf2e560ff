/*
 * Shows a wait dialog while the sale's marking codes are checked, and closes it when the check
 * reports back. Dagger fills the factory in onAttach, and the lazy view model is first read in
 * onCreate. The view model chooses the message by operation kind and exposes the check results as
 * an event stream. onCreate subscribes to that stream and dismisses the dialog on each event, and
 * onDestroy ends the subscription. The Cancel button passes the payment-cancel action to the
 * parent fragment, but only if the parent handles content actions.
 */
package ru.gardetra.retail.cashboxes.ui.payment.presentation.pendingcheckmarkdialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import ru.gardetra.retail.cashboxes.ui.payment.presentation.Operation
import ru.gardetra.retail.cashboxescommon.R as CashboxesCommonR
import ru.gardetra.retail.common.ViewModelFactory
import ru.gardetra.retail.common.withAndroidInjection
import ru.gardetra.sbis.design_dialogs.dialogs.container.ContentActionHandler

/**
 * Диалог ожидания: коды маркировки продажи еще проверяются. Ответ проверки закрывает диалог, и экран оплаты
 * продолжает операцию; отмена прекращает оплату.
 */
class PendingCheckMarkValidationDialogFragment : DialogFragment() {

    @Inject
    lateinit var factory: ViewModelFactory<PendingCheckMarkValidationViewModel>

    private val viewModel: PendingCheckMarkValidationViewModel by lazy {
        ViewModelProvider(this, factory)[PendingCheckMarkValidationViewModel::class.java]
    }

    private var disposable: Disposable? = null

    override fun onAttach(context: Context) {
        // Injection has to run before anything reads viewModel, because its lazy initializer uses
        // factory.
        withAndroidInjection(this).inject()
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Назад не закрывает диалог: оплата все равно прошла бы после ответа проверки; прекращает ее отмена.
        isCancelable = false
        // dismissAllowingStateLoss lets the event close the dialog even after the fragment's state
        // has been saved.
        disposable = viewModel.validationFinished.subscribe { dismissAllowingStateLoss() }
    }

    /**
     * viewModel already exists here, because onCreate subscribed to it; the message is fixed when
     * the dialog is built.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(viewModel.message)
            // Как отмена в диалоге непрошедших кодов: экран оплаты закрывается, продажа остается неоплаченной.
            .setNegativeButton(CashboxesCommonR.string.cashboxescommon_cancel) { _, _ ->
                (parentFragment as? ContentActionHandler)?.onContentAction(PAYMENT_CANCEL_ACTION, null)
            }
            .create()

    override fun onDestroy() {
        // Disposing here pairs with the subscribe in onCreate, so a later bus event no longer
        // dismisses a destroyed fragment.
        disposable?.dispose()
        super.onDestroy()
    }

    companion object {
        const val CURRENT_OPERATION = "PendingCheckMarkValidationDialogFragment.CURRENT_OPERATION"
        /**
         * This id goes to the parent's onContentAction; the parent decides what it does.
         */
        private const val PAYMENT_CANCEL_ACTION = "paymentCancelOkAction"

        /**
         * Stores the operation as Serializable under the public CURRENT_OPERATION key, so it can
         * be read back from the arguments by that key.
         */
        fun newInstance(operation: Operation) = PendingCheckMarkValidationDialogFragment().apply {
            arguments = Bundle().apply { putSerializable(CURRENT_OPERATION, operation) }
        }
    }
}
