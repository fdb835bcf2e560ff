/*
 * Lists a header row followed by three bulk-selection actions, each row a padded TextView built in
 * code. Position 0 shows the current text from chooseText and only hides the menu. Positions 1 to
 * 3 map to the actions list at index position minus one; a click runs the action and then hides
 * the menu.
 */
package ru.gardetra.sbis.retail.sales_points_catalog.presentation.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ru.gardetra.sbis.retail.sales_points_catalog.R

/**
 * Меню массового выбора каталога: заголовок с текущим текстом выбора, затем "выбрать все",
 * "снять выбор" и "инвертировать".
 */
internal class PopupMenuAdapter(
    private val context: Context,
    private val chooseText: () -> String,
    private val onSelectAll: () -> Unit,
    private val onDeselectAll: () -> Unit,
    private val onInvertSelection: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Click listeners read this at click time, so a value set after the rows were bound still
     * takes effect; until then, clicks run their action but the menu stays open.
     */
    private var onHideMenu: () -> Unit = {}

    private val actions: List<Pair<Int, () -> Unit>> = listOf(
        R.string.sales_points_catalog_select_all to { onSelectAll() },
        R.string.sales_points_catalog_deselect_all to { onDeselectAll() },
        R.string.sales_points_catalog_invert_selection to { onInvertSelection() }
    )

    /** Закрытие меню после выбора пункта. */
    fun setOnHideMenuClick(onHideMenu: () -> Unit) {
        this.onHideMenu = onHideMenu
    }

    /**
     * The extra row is the header, so the three actions give four rows.
     */
    override fun getItemCount() = actions.size + 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(TextView(context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Converts 12 dp to pixels; at density 2.0 this gives 24 px on each side.
            val padding = (context.resources.displayMetrics.density * 12).toInt()
            setPadding(padding, padding, padding, padding)
        }) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val textView = holder.itemView as TextView
        if (position == 0) {
            // chooseText is called at bind time, so the header shows the text that was current
            // when the row was last bound.
            textView.text = chooseText()
            textView.setOnClickListener { onHideMenu() }
        } else {
            val (title, action) = actions[position - 1]
            textView.setText(title)
            textView.setOnClickListener {
                action()
                onHideMenu()
            }
        }
    }
}
