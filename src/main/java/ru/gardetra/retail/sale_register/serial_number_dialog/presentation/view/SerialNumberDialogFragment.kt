/*
 * Dialog for entering the serial number of a sale position. newInstance puts the position's Data
 * into the arguments, and getDataFromArgs reads it back. onAttach injects the dependencies,
 * creates the view model and sends every dialog action to this fragment. onCreateView then builds
 * the dialog Params from Data, and the text field keeps the view model's serialNumber in step with
 * what is typed. Scan results come back through onActivityResult, and sendResultAndCloseDialog
 * hands the final number to the parent fragment, which must implement
 * OnChangeSerialNumberDialogListener.
 */
package ru.gardetra.retail.sale_register.serial_number_dialog.presentation.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModelProvider
import java.math.BigDecimal
import java.util.UUID
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import ru.gardetra.retail.cashboxescommon.model.SerialNumbersAccounting
import ru.gardetra.retail.common.SimpleTextWatcher
import ru.gardetra.retail.common.ViewModelFactory
import ru.gardetra.retail.common.view.dialog.AlertDialogFragment
import ru.gardetra.retail.common.withAndroidInjection
import ru.gardetra.retail.sale_register.R
import ru.gardetra.retail.sale_register.serial_number_dialog.presentation.viewmodel.SerialNumberViewModel
import ru.gardetra.sbis.catalog_decl.catalog.SubAccounting
import ru.gardetra.sbis.common.util.di.FragmentInjector
import ru.gardetra.sbis.design.SbisMobileIcon
import ru.gardetra.sbis.design_dialogs.dialogs.container.ContentActionHandler

/**
 * Диалог ввода серийного номера позиции. Результат получает родительский фрагмент,
 * реализующий [OnChangeSerialNumberDialogListener].
 */
class SerialNumberDialogFragment : AlertDialogFragment(), ContentActionHandler {

    /**
     * Set by injector.inject in onAttach; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    internal lateinit var vmFactory: ViewModelFactory<SerialNumberViewModel>

    private val injector: FragmentInjector = withAndroidInjection(this)

    /**
     * Assigned in onAttach; initContentExtra and createParams read it, so they must run after
     * attach.
     */
    private lateinit var viewModel: SerialNumberViewModel

    /** Параметры позиции из аргументов. */
    fun getDataFromArgs(): Data = requireArguments().getParcelable(DATA_KEY)!!

    override fun onAttach(context: Context) {
        // Injection has to come first because the next line reads the lateinit vmFactory.
        injector.inject()
        viewModel = ViewModelProvider(this, vmFactory)[SerialNumberViewModel::class.java]
        // Кнопки диалога и диалоги проверки, открытые поверх него, отдают действия этому фрагменту.
        setListenerFactory(object : ListenerFactory {
            override fun invoke(dialogFragment: AlertDialogFragment): ContentActionHandler = this@SerialNumberDialogFragment
        })
        super.onAttach(context)
    }

    override fun initContentExtra(inflater: LayoutInflater, container: ViewGroup) {
        val field = inflater.inflate(R.layout.sale_register_serial_number_dialog, container, false) as EditText
        // The field starts with the view model's current value, so a number held by the view model
        // is shown again when the view is rebuilt.
        field.setText(viewModel.serialNumber.get())
        field.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: android.text.Editable?) {
                // Only text that differs from the stored value is written, so the view model is
                // not updated when nothing changed.
                if (s.toString() != viewModel.serialNumber.get()) viewModel.serialNumber.set(s.toString())
            }
        })
        container.addView(field)
    }

    override fun onContentAction(actionId: String, bundle: Bundle?) {
        // Only the scan action is handled apart; every other id, including OK and continue, goes
        // to the view model together with its bundle.
        if (actionId == SCAN_ACTION) viewModel.onScanButtonClick() else viewModel.onContentAction(actionId, bundle)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The view model reports whether it consumed the result, and only unconsumed results reach
        // the default handling.
        if (!viewModel.handleOnActivityResult(data)) super.onActivityResult(requestCode, resultCode, data)
    }

    /** Передать серийный номер родителю и закрыть диалог. */
    fun sendResultAndCloseDialog(serialNumber: String) {
        // getDataFromArgs uses !!, so a fragment created without Data fails here; the cast below
        // throws ClassCastException if the parent does not implement the listener.
        val data = getDataFromArgs()
        (parentFragment as OnChangeSerialNumberDialogListener).onSerialNumberDialogResult(
            data.id, serialNumber, data.mark, data.gtdId, data.priceId, data.priceType, data.salesSubAccounting
        )
        dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Params are rebuilt from Data and put into the arguments on every view creation, before
        // super.onCreateView runs.
        requireArguments().putParcelable(PARAMS, createParams())
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * listOfNotNull drops the continue button when salesSubAccounting is FULL. With FULL the
     * dialog shows three buttons (OK, scan, cancel), and with any other value it shows four. Only
     * cancel closes the dialog by itself.
     */
    private fun createParams() = Params(
        type = AlertDialogType.NEUTRAL,
        title = getString(R.string.sale_register_serial_number_title, getDataFromArgs().title),
        buttons = listOfNotNull(
            ButtonParams(getString(R.string.sale_register_serial_number_ok), isAccent = true, actionId = "SERIAL_NUMBER_OK_ACTION"),
            ButtonParams(getString(R.string.sale_register_serial_number_continue), actionId = "SERIAL_NUMBER_CONTINUE_ACTION")
                .takeIf { getDataFromArgs().salesSubAccounting != SerialNumbersAccounting.FULL },
            ButtonParams(
                SbisMobileIcon.Icon.smi_QR.character.toString(),
                isVisible = ObservableBoolean(viewModel.isScanButtonVisible),
                actionId = SCAN_ACTION,
                iconFontId = ru.gardetra.sbis.design.R.font.sbis_mobile_icons
            ),
            ButtonParams(getString(ru.gardetra.sbis.common.R.string.dialog_button_cancel), dismissOnClick = true)
        )
    )

    companion object {

        // The same SCAN_ACTION id marks the scan button and selects the scan branch in
        // onContentAction.
        private const val DATA_KEY = "DATA"
        private const val SCAN_ACTION = "SERIAL_NUMBER_SCAN_ACTION"

        /**
         * Позиция [id] с количеством [mark], ценой [priceId] и видом учета серийных номеров [salesSubAccounting].
         */
        @Parcelize
        class Data(
            val id: UUID,
            val title: String,
            val mark: BigDecimal,
            val gtdId: Long?,
            val priceId: Long?,
            val priceType: String,
            val salesSubAccounting: SerialNumbersAccounting,
            val subAccounting: SubAccounting?
        ) : Parcelable

        // The Data stored under DATA_KEY here is what getDataFromArgs requires later.
        fun newInstance(data: Data) = SerialNumberDialogFragment().apply {
            arguments = Bundle().apply { putParcelable(DATA_KEY, data) }
        }
    }
}
