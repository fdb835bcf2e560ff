/*
 * RecyclerView adapter for the client list. submit replaces the whole list and redraws every row.
 * Each row shows the name and one contact line, and a tap passes that row's client to onClick.
 */
package ru.gardetra.sbis.retail.client.presentation.list

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import ru.gardetra.sbis.clients_feature.data.CrmClient
import ru.gardetra.sbis.retail.client.R

/**
 * Строки списка клиентов: имя и телефон (или e-mail, если телефона нет).
 */
internal class ClientListAdapter(
    private val onClick: (CrmClient.Client) -> Unit
) : RecyclerView.Adapter<ClientListAdapter.ViewHolder>() {

    private var clients: List<CrmClient.Client> = emptyList()

    /**
     * Every search returns a whole new list, so all rows are rebound instead of computing item
     * changes.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun submit(clients: List<CrmClient.Client>) {
        this.clients = clients
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = clients.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.client_list_item, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val client = clients[position]
        holder.name.text = client.name
        // The phone is shown when it is present. An empty phone falls back to the e-mail, and when
        // both are empty the line stays blank.
        holder.contact.text = client.phone.ifEmpty { client.email }
        // The listener holds the client bound now, so a recycled view gets the listener of its new
        // client when it is rebound.
        holder.itemView.setOnClickListener { onClick(client) }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = ViewCompat.requireViewById(view, R.id.client_item_name)
        val contact: TextView = ViewCompat.requireViewById(view, R.id.client_item_contact)
    }
}
