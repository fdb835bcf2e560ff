/*
 * Lets the cashier choose between putting cash into the drawer and taking it out, type a sum and a
 * comment, and run the operation. The fragment keeps no state of its own. Every widget writes
 * straight into the view model's observable fields. The execute button and the dialog button
 * actions are passed on to the view model, which checks the input and runs the operation. The view
 * model is fetched in onCreateView, so everything in onViewCreated depends on that having run
 * first.
 */
package ru.gardetra.retail.cashboxes.ui.deposit_withdrawal.presentation

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioButton
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import ru.gardetra.retail.cashboxes.R
import ru.gardetra.retail.common.BaseFragment
import ru.gardetra.retail.common.ViewModelFactory
import ru.gardetra.sbis.design_dialogs.dialogs.container.ContentActionHandler

/**
 * Внесение и изъятие наличных: вид операции, сумма и комментарий.
 */
class DepositWithdrawalFragment : BaseFragment(), DepositWithdrawSupport.AtLeastOne, ContentActionHandler {

    @Inject
    internal lateinit var vmFactory: ViewModelFactory<DepositWithdrawalViewModel>

    private lateinit var viewModel: DepositWithdrawalViewModel

    override val depositSupported = true

    override val withdrawalSupported = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // ViewModelProvider keyed on this fragment returns the view model already stored for it
        // after the fragment is recreated, so the chosen type, sum and comment outlive a rotation.
        // vmFactory must already be injected when this line runs.
        viewModel = ViewModelProvider(this, vmFactory)[DepositWithdrawalViewModel::class.java]
        return inflater.inflate(R.layout.cashboxes_deposit_withdrawal_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the deposit button writes isDeposit. The withdrawal button gets the opposite
        // starting state and has no listener, so a withdrawal is recorded only when the deposit
        // button reports itself unchecked.
        view.requireViewById<RadioButton>(R.id.cashboxes_deposit).apply {
            isChecked = viewModel.isDeposit.get()
            setOnCheckedChangeListener { _, checked -> viewModel.isDeposit.set(checked) }
        }
        view.requireViewById<RadioButton>(R.id.cashboxes_withdrawal).isChecked = !viewModel.isDeposit.get()
        // Text is stored exactly as typed; parsing and the comma handling happen only when the
        // operation is run.
        view.requireViewById<EditText>(R.id.cashboxes_deposit_sum).onTextChanged { viewModel.sum.set(it) }
        view.requireViewById<EditText>(R.id.cashboxes_deposit_comment).onTextChanged { viewModel.comment.set(it) }
        view.requireViewById<View>(R.id.cashboxes_deposit_execute).setOnClickListener { viewModel.onOperationClick() }
    }

    /**
     * The bundle is ignored, and the handled flag the view model returns is dropped.
     */
    override fun onContentAction(actionId: String, data: Bundle?) {
        viewModel.onContentAction(actionId)
    }
}

/** Передавать текст поля в [onChanged] после каждой правки. */
internal fun EditText.onTextChanged(onChanged: (String) -> Unit) = addTextChangedListener(object : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    // Only the after-change callback reports, so onChanged gets the whole field text once per edit
    // rather than the changed range.
    override fun afterTextChanged(s: Editable?) = onChanged(s.toString())
})
