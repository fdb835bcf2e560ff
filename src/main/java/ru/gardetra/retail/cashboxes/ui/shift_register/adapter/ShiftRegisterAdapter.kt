/*
 * Flattens the day tree into one list of rows and binds every row to a single item layout with an
 * expand marker, a title and an amount. setItems rebuilds all rows from the current expanded flags
 * and redraws the whole list, so a caller must call setItems again after changing a flag to see
 * the change. Clicks go out through the three callback properties, which the owning fragment sets;
 * a day click reaches onDayClick through the ItemGroupDay wrapper.
 */
package ru.gardetra.retail.cashboxes.ui.shift_register.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ru.gardetra.retail.cashboxes.R
import ru.gardetra.retail.cashboxes.ui.shift_filter.shift_choose.adapter.ItemGroupDay
import ru.gardetra.retail.common.asDayMonth
import ru.gardetra.retail.common.asTime
import ru.gardetra.sbis.sale.mobile.generated.ShiftStatus

/**
 * Строки списка смен: день, под раскрытым днём его точки продаж, под раскрытой точкой её смены.
 */
internal class ShiftRegisterAdapter : RecyclerView.Adapter<ShiftRegisterAdapter.Holder>() {

    /**
     * One row kind per tree level. A point row keeps its day so the point click can report both.
     */
    private sealed class Row {
        class Day(val item: ItemGroupDay) : Row()
        class Point(val day: ShiftListItem.GroupedByDayShift, val item: ShiftListItem.GroupedByPointShift) : Row()
        class Shift(val item: ShiftListItem.StandAloneShift) : Row()
    }

    /**
     * No-op defaults, so a click before the fragment assigns a callback does nothing.
     */
    var onDayClick: (ShiftListItem.GroupedByDayShift) -> Unit = {}
    var onPointClick: (ShiftListItem.GroupedByDayShift, ShiftListItem.GroupedByPointShift) -> Unit = { _, _ -> }
    var onShiftClick: (ShiftListItem.StandAloneShift) -> Unit = {}

    private var rows: List<Row> = emptyList()
    /**
     * One name is used for every point row.
     */
    private var salePointName = ""

    /** Развернуть [items] в строки; точки продаж подписываются [salePointName]. */
    fun setItems(items: List<ShiftListItem>, salePointName: String) {
        this.salePointName = salePointName
        // Top-level items that are not days are dropped.
        rows = items.filterIsInstance<ShiftListItem.GroupedByDayShift>().flatMap { day ->
            val dayRow = Row.Day(ItemGroupDay(day, { item, _ -> onDayClick(item.shiftItem) }))
            // A day with one shift or fewer never opens, even with its flag set. A day with two
            // shifts in one group, with both the day and the group expanded, gives the rows Day,
            // Point, Shift, Shift.
            if (!day.isShiftMoreOne || !day.isExpanded) {
                listOf(dayRow)
            } else {
                listOf<Row>(dayRow) + day.items.flatMap { point ->
                    val pointRow = Row.Point(day, point)
                    if (point.isExpanded) {
                        // Only single-shift entries become rows, so other item types inside a
                        // group are not shown.
                        listOf<Row>(pointRow) + point.items.filterIsInstance<ShiftListItem.StandAloneShift>().map { Row.Shift(it) }
                    } else {
                        listOf(pointRow)
                    }
                }
            }
        }
        // Every row is rebound, because no per-row difference is computed.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = rows.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.cashboxes_shift_register_item, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val context = holder.itemView.context
        when (val row = rows[position]) {
            is Row.Day -> {
                // The marker comes from ItemGroupDay. When that gives no icon, the marker is
                // empty.
                holder.expand.text = row.item.collapseIcon()?.let(context::getString).orEmpty()
                holder.title.text = row.item.getDate()?.let(::asDayMonth).orEmpty()
                holder.amount.text = row.item.totalRevenue().toPlainString()
                holder.itemView.setOnClickListener { row.item.itemClick() }
            }
            is Row.Point -> {
                // The marker shows the collapse icon while the point is open and the expand icon
                // while it is closed.
                holder.expand.text = context.getString(
                    if (row.item.isExpanded) ru.gardetra.retail.common.R.string.retail_mobile_icon_collapse_light
                    else ru.gardetra.retail.common.R.string.retail_mobile_icon_expand_light
                )
                holder.title.text = salePointName
                holder.amount.text = row.item.totalRevenue.toPlainString()
                holder.itemView.setOnClickListener { onPointClick(row.day, row.item) }
            }
            is Row.Shift -> {
                val shift = row.item.shift
                // A CLOSED shift that has a close time shows both times. Any other case, including
                // CLOSED without a close time, shows only the opening time.
                val time = shift.closeDateTime
                    ?.takeIf { shift.status == ShiftStatus.CLOSED }
                    ?.let { context.getString(R.string.cashboxes_shiftlist_shift_closed, shift.openDateTime.asTime(), it.asTime()) }
                    ?: context.getString(R.string.cashboxes_shiftlist_shift_opened, shift.openDateTime.asTime())
                // All rows share one view type, so holders get reused across row kinds. Clearing
                // the marker keeps an old day or point icon from showing on a shift row.
                holder.expand.text = ""
                holder.title.text = context.getString(R.string.cashboxes_shiftlist_shift_title, shift.number) + "\n" + time
                holder.amount.text = row.item.totalRevenue.toPlainString()
                holder.itemView.setOnClickListener { onShiftClick(row.item) }
            }
        }
    }

    /**
     * The three views are looked up once per holder and then reused on every bind.
     */
    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val expand: TextView = view.requireViewById(R.id.cashboxes_shift_item_expand)
        val title: TextView = view.requireViewById(R.id.cashboxes_shift_item_title)
        val amount: TextView = view.requireViewById(R.id.cashboxes_shift_item_amount)
    }
}
