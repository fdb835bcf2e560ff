/*
 * Hosts a dialog whose inflated content binding is tied to SendReceiptVM. Accept only notifies the
 * view model, while cancel hides the keyboard and dismisses the dialog. SendReceiptRouter forwards
 * outcomes into onIncorrectContacts, which shows an error tooltip under the email field, and
 * onSaveContacts, which passes the contacts to the parent fragment's listener and closes the
 * dialog. The parent fragment must implement OnSendReceiptInfoListener. The binding is usable only
 * between inflateContent and onDestroyView.
 */
package ru.gardetra.retail.cashboxes.ui.send_receipt.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import javax.inject.Inject

import ru.gardetra.retail.cashboxes.R
import ru.gardetra.retail.cashboxes.databinding.CashboxesFragmentSendReceiptBinding
import ru.gardetra.retail.cashboxes.ui.send_receipt.viewmodel.SendReceiptVM
import ru.gardetra.retail.cashboxescommon.model.Contacts
import ru.gardetra.retail.cashboxescommon.utils.extensions.getDimension
import ru.gardetra.retail.common.R as CommonR
import ru.gardetra.retail.common.base.BaseDialogFragment
import ru.gardetra.sbis.design.retail_views.tooltip.Tooltip
import ru.gardetra.sbis.design.retail_views.tooltip.Tooltip.PointerPosition.START
import ru.gardetra.sbis.design.retail_views.tooltip.Tooltip.State.ERROR
import ru.gardetra.sbis.design.utils.KeyboardUtils

/**
 * Диалог отправки чека, содержит поля ввода номера телефона и email.
 */
internal class SendReceiptDialogFragment : BaseDialogFragment() {

    companion object {
        /**
         * Keeps the contacts in the fragment arguments under SEND_RECEIPT_CONTACTS, which is where
         * SendReceiptModule reads them back.
         */
        fun newInstance(sendReceiptContacts: Contacts) = SendReceiptDialogFragment().apply {
            arguments = Bundle().apply {
                putParcelable(SEND_RECEIPT_CONTACTS, sendReceiptContacts)
            }
        }

        const val SEND_RECEIPT_CONTACTS = "SEND_RECEIPT_CONTACTS"
    }

    @Inject
    internal lateinit var viewModel: SendReceiptVM

    private var _binding: CashboxesFragmentSendReceiptBinding? = null
    /**
     * Throws if accessed while _binding is null, that is, before inflateContent or after
     * onDestroyView.
     */
    private val binding: CashboxesFragmentSendReceiptBinding get() = _binding!!
    private var onSendReceiptInfoListener: OnSendReceiptInfoListener? = null

    /**
     * Does not dismiss the dialog; closing happens in onSaveContacts.
     */
    private val actionOnAccept: () -> Unit = {
        viewModel.onAcceptClick()
    }

    private val actionOnCancel: () -> Unit = {
        hideKeyboard()
        dismiss()
    }

    override fun getActionOnAccept(): () -> Unit = actionOnAccept

    override fun getActionOnCancel(): () -> Unit = actionOnCancel

    override fun getTitle(): String = resources.getString(R.string.cashboxes_send_receipt_dialog_title)

    override fun inflateHeaderExtra(inflater: LayoutInflater, container: LinearLayout) {
        // Ничего не делает
    }

    override fun inflateContent(inflater: LayoutInflater, container: ViewGroup) {
        // Inflating with attachToRoot true adds the layout to container directly. Both container
        // and the base dialog's CardView are made transparent, and the !! throws if that CardView
        // is missing.
        val binding = CashboxesFragmentSendReceiptBinding.inflate(inflater, container, true).also {
            container.setBackgroundColor(ContextCompat.getColor(requireContext(), android.R.color.transparent))
            container.rootView
                .findViewById<CardView>(CommonR.id.retail_base_dialog_container)!!
                .setBackgroundColor(ContextCompat.getColor(requireContext(), android.R.color.transparent))

            it.viewModel = viewModel
        }
        this._binding = binding
    }

    override fun onAttach(context: Context) {
        // The cast throws when the parent fragment is null or does not implement the listener, so
        // the dialog fails at attach time.
        this.onSendReceiptInfoListener = parentFragment as OnSendReceiptInfoListener
        super.onAttach(context)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the destroyed views are not retained.
        _binding = null
    }

    override fun onDetach() {
        this.onSendReceiptInfoListener = null
        super.onDetach()
    }

    fun onIncorrectContacts() {
        tooltip()
            .setText(resources.getString(R.string.cashboxes_send_receipt_dialog_incorrect_phone_or_email))
            .show()
    }

    /**
     * The vertical offset is minus twice the large padding, which lifts the tooltip. It is 0 when
     * there is no context.
     */
    private fun tooltip(): Tooltip = Tooltip
        .on(this, binding.cashboxesEmailInputField)
        .setAccentBorderColor(CommonR.attr.retail_main_red)
        .setState(ERROR)
        .setPosition(Tooltip.Position.BOTTOM)
        .setPointerPosition(START)
        .setExtraVerticalOffset(
            context?.run {
                -getDimension(CommonR.dimen.retail_large_padding).times(2)
            } ?: 0
        )
        .setIsShowHelperView(false)

    private fun hideKeyboard() {
        view?.run { KeyboardUtils.hideKeyboard(this) }
    }

    /**
     * Слушатель для получения значений отправки чека.
     */
    interface OnSendReceiptInfoListener {

        fun onSaveContacts(contacts: Contacts)
    }

    /**
     * Contacts reach the parent only while the listener is set (between attach and detach), and
     * the keyboard is hidden before dismissing.
     */
    fun onSaveContacts(contacts: Contacts) {
        onSendReceiptInfoListener?.onSaveContacts(contacts)
        hideKeyboard()
        dismiss()
    }
}
