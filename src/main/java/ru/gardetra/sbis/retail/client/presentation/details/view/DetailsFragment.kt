/*
 * Client card in the right panel. It edits an existing client, read by uuid, or a new client
 * passed as a Parcelable, and the save button writes the result through ClientsRepository. The
 * factory method used sets the mode: newClient is non-null only for newInstanceForCreateClient. A
 * successful save, a missing client and a service error all close the card through ClientsRouter;
 * only an empty name keeps the card open, with an error dialog.
 */
package ru.gardetra.sbis.retail.client.presentation.details.view

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import java.util.UUID
import ru.gardetra.sbis.CXX.SbisException
import ru.gardetra.sbis.android_ext_decl.AndroidComponent
import ru.gardetra.sbis.clients_feature.data.CrmClient
import ru.gardetra.sbis.retail.client.R
import ru.gardetra.sbis.retail.client.data.ClientsRepository
import ru.gardetra.sbis.retail.client.presentation.router.ClientsRouter
import ru.gardetra.sbis.retail.client.presentation.router.ClientsRouterImpl

/**
 * Карточка клиента в правой панели: имя, телефон и e-mail можно изменить и сохранить.
 * Для нового клиента карточка заполнена данными переданного клиента, а сохранение добавляет его.
 */
class DetailsFragment : Fragment(R.layout.client_details_fragment) {

    private val repository = ClientsRepository()

    /**
     * Карточка сама закрывает правую панель и показывает ошибки в менеджере фрагментов панели.
     */
    private val androidComponent = object : AndroidComponent {
        override val fragment: Fragment
            get() = this@DetailsFragment
        override val supportFragmentManager: FragmentManager
            get() = parentFragmentManager
        override val activity: Activity?
            get() = this@DetailsFragment.activity
    }

    /**
     * Created on first use, after the fragment is attached. It works in parentFragmentManager, the
     * manager this card was added to.
     */
    private val router: ClientsRouter by lazy { ClientsRouterImpl(androidComponent) }

    /** Новый клиент, если карточка открыта для добавления; иначе null. */
    @Suppress("DEPRECATION")
    private val newClient: CrmClient.Client?
        get() = requireArguments().getParcelable(ARG_NEW_CLIENT)

    /**
     * Taken from the loaded client and reused in save, so editing changes the fields but keeps the
     * same record.
     */
    private lateinit var uuid: UUID
    private lateinit var name: EditText
    private lateinit var phone: EditText
    private lateinit var email: EditText

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        name = ViewCompat.requireViewById(view, R.id.client_details_name)
        phone = ViewCompat.requireViewById(view, R.id.client_details_phone)
        email = ViewCompat.requireViewById(view, R.id.client_details_email)
        ViewCompat.requireViewById<TextView>(view, R.id.client_details_title).setText(
            if (newClient != null) R.string.client_details_title_new else R.string.client_details_title
        )
        ViewCompat.requireViewById<View>(view, R.id.client_details_save).setOnClickListener { save() }

        // A new client is not read from the service. Otherwise the uuid argument from
        // newInstanceForDetailes is required, and requireArguments throws if the fragment has no
        // arguments.
        val client = newClient ?: repository.read(requireArguments().getSerializable(ARG_UUID) as UUID)
        // If the service returns no client for the uuid, the card closes with a not-found error
        // before any field is filled.
        if (client == null) {
            router.closeScreenDetailsWithError(getString(R.string.client_error_not_found))
            return
        }
        uuid = client.uuid
        // После пересоздания поля ввода восстанавливают введенный текст сами.
        if (savedInstanceState == null) {
            name.setText(client.name)
            phone.setText(client.phone)
            email.setText(client.email)
        }
    }

    private fun save() {
        // All fields are trimmed, so "  Ann " is saved as "Ann" and a name made only of spaces
        // counts as empty.
        val client = CrmClient.Client(
            uuid,
            name.text.toString().trim(),
            phone.text.toString().trim(),
            email.text.toString().trim()
        )
        if (client.name.isEmpty()) {
            router.showDefaultErrorDialog(getString(R.string.client_error_empty_name))
            return
        }
        try {
            // The mode is read again from the arguments: a new client is created with the optional
            // id, and an existing client is updated.
            if (newClient != null) {
                val args = requireArguments()
                // containsKey tells a missing id apart from 0. getLong returns 0 for a missing
                // key, so without this check every new client would get id 0 instead of null.
                repository.create(client, if (args.containsKey(ARG_ID)) args.getLong(ARG_ID) else null)
            } else {
                repository.update(client)
            }
        } catch (e: SbisException) {
            router.closeScreenDetailsWithError(e.errorUserMessage)
            return
        }
        // Reached only after create or update returns normally.
        router.closeScreenDetails()
    }

    companion object {
        private const val ARG_UUID = "uuid"
        private const val ARG_NEW_CLIENT = "new_client"
        private const val ARG_ID = "id"

        /** Карточка существующего клиента с идентификатором записи [uuid]. */
        fun newInstanceForDetailes(uuid: UUID) = DetailsFragment().apply {
            arguments = Bundle().apply { putSerializable(ARG_UUID, uuid) }
        }

        /** Карточка для добавления [client]; [id] - числовой идентификатор нового клиента или null. */
        fun newInstanceForCreateClient(id: Long?, client: CrmClient.Client) = DetailsFragment().apply {
            arguments = Bundle().apply {
                putParcelable(ARG_NEW_CLIENT, client)
                // A null id leaves the key out, and that is how save later passes null so the
                // service assigns the id.
                if (id != null) putLong(ARG_ID, id)
            }
        }
    }
}
