/*
 * Shows the sale's client screen and wires its views to ClientViewModel. Typing in the search
 * field feeds the view model's search, and each result is redrawn as a list of clickable rows; the
 * form below it creates a client or edits the sale's current one. The view model is fetched in
 * onViewCreated with the injected vmFactory, so injection has to run before that. Attaching a
 * client pops the screen off the back stack, and errors appear in an alert. newInstance packs the
 * sale's data into the arguments under string keys.
 */
package ru.gardetra.retail.sale_register.client.presentation.view

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import java.math.BigDecimal
import java.util.UUID
import javax.inject.Inject
import ru.gardetra.retail.cashboxescommon.model.Contacts
import ru.gardetra.retail.cashboxescommon.model.salemobile.BonusValues as SaleBonusValues
import ru.gardetra.retail.common.BaseFragment
import ru.gardetra.retail.common.ViewModelFactory
import ru.gardetra.retail.sale_register.R
import ru.gardetra.retail.sale_register.client.presentation.viewmodel.ClientViewModel
import ru.gardetra.sbis.design.retail_models.BonusValues

/**
 * Экран клиента продажи: поиск клиента по телефону или имени; выбранный, созданный или измененный клиент
 * привязывается к продаже. Бонусы клиента - на панели, если ее просили показать.
 */
class ClientFragment : BaseFragment() {

    /**
     * Set by DaggerClientComponent's inject; reading it before that throws, as with any unset
     * lateinit.
     */
    @Inject
    lateinit var vmFactory: ViewModelFactory<ClientViewModel>

    private lateinit var viewModel: ClientViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.sale_register_client_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // ViewModelProvider keeps the instance in this fragment's store, so the factory runs only
        // on first creation, and a recreated view gets the same view model back.
        viewModel = ViewModelProvider(this, vmFactory)[ClientViewModel::class.java]
        // The current client's name is shown only when the sale already has a client; if the
        // lookup finds nothing, the text becomes null and the view stays empty.
        viewModel.initialParams.clientUuid?.let { uuid ->
            view.requireViewById<TextView>(R.id.sale_register_client_current).text =
                viewModel.currentClient(uuid)?.name?.let { getString(R.string.sale_register_client_current, it) }
        }
        view.requireViewById<EditText>(R.id.sale_register_client_search).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            // Every edit, including clearing the field, sends the whole current text to the
            // search.
            override fun afterTextChanged(s: Editable?) = viewModel.onSearchChanged(s.toString())
        })
        val list = view.requireViewById<LinearLayout>(R.id.sale_register_client_list)
        viewModel.clients.observe(viewLifecycleOwner) { clients ->
            list.removeAllViews()
            if (clients.isEmpty()) {
                list.addView(TextView(requireContext()).apply { setText(R.string.sale_register_client_not_found) })
            }
            clients.forEach { found ->
                list.addView(TextView(requireContext()).apply {
                    // Row text is the name and the phone, skipping whichever is null, joined by
                    // two spaces; for example, a client without a name shows only the phone.
                    text = listOfNotNull(found.client.name, found.client.phone).joinToString("  ")
                    setPadding(0, 16, 0, 16)
                    setOnClickListener { viewModel.onClientSelected(found.client) }
                })
            }
        }
        // The form is filled once, when the view is created, either from the current client or
        // from a new client with the sale's contacts. A client without a uuid is new, which is why
        // the button reads create rather than update.
        val edited = viewModel.editedClient()
        val name = view.requireViewById<EditText>(R.id.sale_register_client_name).apply { setText(edited.name) }
        val phone = view.requireViewById<EditText>(R.id.sale_register_client_phone).apply { setText(edited.phone) }
        val email = view.requireViewById<EditText>(R.id.sale_register_client_email).apply { setText(edited.email) }
        view.requireViewById<TextView>(R.id.sale_register_client_save).apply {
            setText(if (edited.uuid == null) R.string.sale_register_client_create else R.string.sale_register_client_update)
            // The fields are read at click time, so edits made after the view was created are the
            // ones saved.
            setOnClickListener { viewModel.onSaveClient(name.text.toString(), phone.text.toString(), email.text.toString()) }
        }
        view.requireViewById<TextView>(R.id.sale_register_client_bonuses).apply {
            // The bonus row shows only when bonus values exist and the panel was requested; if
            // either is missing, the row is hidden.
            val bonuses = viewModel.initialParams.bonusValues?.takeIf { viewModel.initialParams.showBonusPanel }
            visibility = if (bonuses == null) View.GONE else View.VISIBLE
            text = bonuses?.let { getString(R.string.sale_register_client_bonuses, it.availBonusDec.toPlainString()) }
        }
        // Any attached event closes the screen; the client it carries is not used here.
        viewModel.attached.observe(viewLifecycleOwner) { parentFragmentManager.popBackStack() }
        viewModel.error.observe(viewLifecycleOwner) {
            AlertDialog.Builder(requireContext()).setMessage(it).setPositiveButton(android.R.string.ok, null).show()
        }
    }

    companion object {
        private const val CLIENT_UUID_KEY = "CLIENT_UUID_KEY"
        private const val SALE_UUID_KEY = "SALE_UUID_KEY"
        private const val BONUS_VALUES_KEY = "BONUS_VALUES_KEY"
        private const val SALE_CONTACTS_KEY = "SALE_CONTACTS_KEY"

        /** Клиент продажи [saleUuid]; [clientUuid] - уже привязанный клиент, [bonusValues] и [contacts] - бонусы и контакты продажи. */
        fun newInstance(clientUuid: UUID?, saleUuid: UUID, bonusValues: BonusValues? = null, contacts: Contacts? = null) = ClientFragment().apply {
            // The keys are private to this class. bonusValues is converted from the design model
            // to the sale model, and only the available bonus is carried over.
            arguments = bundleOf(
                CLIENT_UUID_KEY to clientUuid, SALE_UUID_KEY to saleUuid,
                // До оплаты бонусы не начислены и не списаны.
                BONUS_VALUES_KEY to bonusValues?.let { SaleBonusValues(it.availBonusDec, BigDecimal.ZERO, BigDecimal.ZERO) },
                SALE_CONTACTS_KEY to contacts
            )
        }
    }
}
