/*
 * Correction check screen that wires its views by hand to CorrectionCheckViewModel. Radio buttons
 * and text fields write into the view model's observable fields, and the execute button calls
 * onCorrectionClick. The view model is fetched in onCreateView, before onViewCreated reads it.
 * Actions from shift error dialogs are passed on to the view model.
 */
package ru.gardetra.retail.cashboxes.ui.correction_check.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioButton
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import ru.gardetra.retail.cashboxes.R
import ru.gardetra.retail.cashboxes.ui.deposit_withdrawal.presentation.onTextChanged
import ru.gardetra.retail.common.BaseFragment
import ru.gardetra.retail.common.ViewModelFactory
import ru.gardetra.sbis.design_dialogs.dialogs.container.ContentActionHandler

/**
 * Чек коррекции: вид коррекции, вид оплаты, сумма и основание.
 */
class CorrectionCheckFragment : BaseFragment(), ContentActionHandler {

    @Inject
    internal lateinit var vmFactory: ViewModelFactory<CorrectionCheckViewModel>

    private lateinit var viewModel: CorrectionCheckViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Scoped to this fragment, so its field values outlive view recreation and the radio
        // buttons below are restored from them.
        viewModel = ViewModelProvider(this, vmFactory)[CorrectionCheckViewModel::class.java]
        return inflater.inflate(R.layout.cashboxes_correction_check_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.requireViewById<RadioButton>(R.id.cashboxes_correction_income).apply {
            // The state is set before the listener is attached, so restoring it does not write
            // back into the view model.
            isChecked = viewModel.isIncome.get()
            setOnCheckedChangeListener { _, checked -> viewModel.isIncome.set(checked) }
        }
        // isIncome changes only through the income button's listener; the expense button only gets
        // its starting state. The cashless button works the same way for isCash.
        view.requireViewById<RadioButton>(R.id.cashboxes_correction_expense).isChecked = !viewModel.isIncome.get()
        view.requireViewById<RadioButton>(R.id.cashboxes_correction_cash).apply {
            isChecked = viewModel.isCash.get()
            setOnCheckedChangeListener { _, checked -> viewModel.isCash.set(checked) }
        }
        view.requireViewById<RadioButton>(R.id.cashboxes_correction_cashless).isChecked = !viewModel.isCash.get()
        // The sum is kept as raw text and is parsed only on click.
        view.requireViewById<EditText>(R.id.cashboxes_correction_sum).onTextChanged { viewModel.sum.set(it) }
        view.requireViewById<EditText>(R.id.cashboxes_correction_reason).onTextChanged { viewModel.reason.set(it) }
        view.requireViewById<View>(R.id.cashboxes_correction_execute).setOnClickListener { viewModel.onCorrectionClick() }
    }

    override fun onContentAction(actionId: String, data: Bundle?) {
        viewModel.onContentAction(actionId)
    }
}
