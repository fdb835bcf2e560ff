/*
 * Shows the clients that match the search text. It reloads them when the text changes or when the
 * client service reports a change. The service callback only posts reload to the main looper,
 * where load reads the repository and submits the result to the adapter. The subscription and any
 * pending posts exist only while the view exists: they start in onViewCreated and are removed in
 * onDestroyView.
 */
package ru.gardetra.sbis.retail.client.presentation.list

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.gardetra.sbis.clients_feature.data.CrmClient
import ru.gardetra.sbis.platform.generated.Subscription
import ru.gardetra.sbis.retail.client.R
import ru.gardetra.sbis.retail.client.data.ClientsRepository
import ru.gardetra.sbis.retail.client.presentation.host.ClientsHostFragment
import ru.gardetra.sbis.retail.client.presentation.router.ClientsRouter

/**
 * Список клиентов с поиском по имени, телефону и e-mail.
 *
 * В разделе клиентов (внутри [ClientsHostFragment]) нажатие открывает карточку клиента, а кнопка
 * добавляет клиента. В режиме выбора нажатие отдает клиента результатом [REQUEST_CHOOSE_CLIENT].
 */
class ClientListFragment : Fragment(R.layout.client_list_fragment) {

    private val repository = ClientsRepository()
    private val adapter = ClientListAdapter(::onClientClick)

    /**
     * True only for a fragment made by newInstanceForChoose; missing arguments mean section mode.
     */
    private val isChooseMode: Boolean
        get() = arguments?.getBoolean(ARG_CHOOSE_MODE) == true

    /**
     * The cast throws unless the parent is a ClientsHostFragment. In choose mode the router is
     * never read, because the add button is gone and a click returns a result instead.
     */
    private val router: ClientsRouter
        get() = (requireParentFragment() as ClientsHostFragment).router

    private lateinit var search: EditText
    private var subscription: Subscription? = null

    // Сервис сообщает об изменениях в том потоке, где они сделаны, а список обновляется в главном.
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * A single Runnable instance, so removeCallbacks can drop every queued reload in one call.
     */
    private val reload = Runnable { load() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewCompat.requireViewById<RecyclerView>(view, R.id.client_list_recycler).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@ClientListFragment.adapter
        }
        ViewCompat.requireViewById<View>(view, R.id.client_list_add).apply {
            visibility = if (isChooseMode) View.GONE else View.VISIBLE
            setOnClickListener { router.openScreenAddClient(null) }
        }
        search = ViewCompat.requireViewById(view, R.id.client_list_search)
        // Each edit reloads right away, with no delay between keystrokes.
        search.doAfterTextChanged { load() }

        // Changes posted before the main thread runs give several reloads, and each one reads the
        // current data.
        subscription = repository.subscribe { mainHandler.post(reload) }
        // First fill of the list, using the current search text.
        load()
    }

    override fun onDestroyView() {
        // Disabling first stops new posts. Removing reload then drops the posts already queued, so
        // load never runs after the view is gone.
        subscription?.disable()
        subscription = null
        mainHandler.removeCallbacks(reload)
        super.onDestroyView()
    }

    private fun load() {
        // The repository call is synchronous, so the client list is read on the main thread; the
        // search text is passed exactly as typed.
        adapter.submit(repository.list(search.text.toString()))
    }

    private fun onClientClick(client: CrmClient.Client) {
        if (isChooseMode) {
            // The fragment result goes to whoever listens on this fragment manager, with the
            // client under RESULT_CLIENT; the list itself stays open.
            setFragmentResult(REQUEST_CHOOSE_CLIENT, bundleOf(RESULT_CLIENT to client))
        } else {
            router.openScreenDetails(client)
        }
    }

    companion object {
        /** Ключ результата выбора клиента; клиент лежит в [RESULT_CLIENT]. */
        const val REQUEST_CHOOSE_CLIENT = "ClientListFragment.REQUEST_CHOOSE_CLIENT"

        /** Выбранный [CrmClient.Client]. */
        const val RESULT_CLIENT = "client"

        private const val ARG_CHOOSE_MODE = "choose_mode"

        /** Список для выбора клиента, без добавления клиента. */
        fun newInstanceForChoose() = ClientListFragment().apply {
            arguments = bundleOf(ARG_CHOOSE_MODE to true)
        }
    }
}
