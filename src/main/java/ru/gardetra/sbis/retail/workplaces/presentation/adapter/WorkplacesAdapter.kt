/*
 * Draws the workplaces list in rows built in code. Each position gets a vertical LinearLayout that
 * is cleared and refilled on every bind, either with the add row or with one workplace. Clicks
 * never change the list here: they go out through listener lambdas that the owner sets. The
 * presenter's check and selection helpers decide which workplace shows its action buttons and
 * which name is bold. Row editing state lives in private fields, and an observer this adapter
 * registers on itself changes them when a payload notification arrives.
 */
package ru.gardetra.sbis.retail.workplaces.presentation.adapter

import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ru.gardetra.sbis.base_components.adapter.checkable.CheckHelper
import ru.gardetra.sbis.base_components.adapter.selectable.SelectionHelper
import ru.gardetra.sbis.common.data.model.base.BaseItem
import ru.gardetra.sbis.crud.devices.settings.model.Workplace
import ru.gardetra.sbis.mvp.adapter.BaseTwoWayPaginationAdapter
import ru.gardetra.sbis.retail.workplaces.R

/**
 * Адаптер рабочих мест: позиция 0 - строка добавления рабочего места, дальше рабочие места.
 * Состояние строк (ввод нового рабочего места, переименование, ошибка пустого названия) меняется
 * уведомлениями с payload'ами этого адаптера и сбрасывается новым списком.
 *
 * @param deviceId идентификатор этого компьютера.
 */
internal class WorkplacesAdapter(private val deviceId: String) :
    BaseTwoWayPaginationAdapter<BaseItem<Workplace>>(),
    CheckHelper.CheckableAdapter<BaseItem<Workplace>>,
    SelectionHelper.SelectableAdapter<BaseItem<Workplace>> {

    /**
     * While this is null, no workplace shows its connect and delete buttons.
     */
    override var checkHelper: CheckHelper<BaseItem<Workplace>>? = null
    /**
     * While this is null, no name is drawn bold.
     */
    override var selectionHelper: SelectionHelper<BaseItem<Workplace>>? = null

    /** Название, предложенное новому рабочему месту. */
    var defaultWorkplaceName: String = ""

    /**
     * State of the add row: whether the input is shown, whether it carries the blank-name error,
     * and the text last submitted.
     */
    private var isAdding = false
    private var addError = false
    private var addName: String? = null
    /**
     * Adapter position, not list index, of the one row being renamed, or NO_POSITION. Its error
     * flag and last submitted text follow.
     */
    private var editingPosition = RecyclerView.NO_POSITION
    private var editError = false
    private var editName: String? = null

    /**
     * Listeners start as no-ops, so clicks that come before the setters run are ignored.
     */
    private var onItemClick: (BaseItem<Workplace>) -> Unit = {}
    private var onWorkplaceNameClick: (BaseItem<Workplace>, Int) -> Unit = { _, _ -> }
    private var onSaveWorkplaceNameClick: (BaseItem<Workplace>, String, Int) -> Unit = { _, _, _ -> }
    private var onCancelEditWorkplaceNameClick: (Int) -> Unit = {}
    private var onOpenWorkplaceClick: (BaseItem<Workplace>) -> Unit = {}
    private var onOptionsWorkplaceDeleteClick: (BaseItem<Workplace>) -> Unit = {}
    private var onConnectComputerClick: (BaseItem<Workplace>) -> Unit = {}
    private var onDisconnectComputerClick: (BaseItem<Workplace>) -> Unit = {}
    private var onDeviceClick: (BaseItem<Workplace>) -> Unit = {}
    private var onAddItemClick: (Int) -> Unit = {}
    private var onSaveClick: (String, Int) -> Unit = { _, _ -> }
    private var onCancelClick: (Int) -> Unit = {}

    init {
        // The adapter observes its own notifications. A ranged change carrying one of the payload
        // strings updates the fields here, and the rebind that the change triggers then reads
        // them. Unknown or null payloads leave the state as it is.
        registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
                onPayload(positionStart, payload)
            }
        })
    }

    fun setOnItemClick(listener: (BaseItem<Workplace>) -> Unit) { onItemClick = listener }
    fun setOnWorkplaceNameClick(listener: (BaseItem<Workplace>, Int) -> Unit) { onWorkplaceNameClick = listener }
    fun setOnSaveWorkplaceNameClick(listener: (BaseItem<Workplace>, String, Int) -> Unit) { onSaveWorkplaceNameClick = listener }
    fun setOnCancelEditWorkplaceNameClick(listener: (Int) -> Unit) { onCancelEditWorkplaceNameClick = listener }
    fun setOnOpenWorkplaceClick(listener: (BaseItem<Workplace>) -> Unit) { onOpenWorkplaceClick = listener }
    fun setOnOptionsWorkplaceDeleteClick(listener: (BaseItem<Workplace>) -> Unit) { onOptionsWorkplaceDeleteClick = listener }
    fun setOnConnectComputerClick(listener: (BaseItem<Workplace>) -> Unit) { onConnectComputerClick = listener }
    fun setOnDisconnectComputerClick(listener: (BaseItem<Workplace>) -> Unit) { onDisconnectComputerClick = listener }
    fun setOnDeviceClick(listener: (BaseItem<Workplace>) -> Unit) { onDeviceClick = listener }
    fun setOnAddItemClick(listener: (Int) -> Unit) { onAddItemClick = listener }
    fun setOnSaveClick(listener: (String, Int) -> Unit) { onSaveClick = listener }
    fun setOnCancelClick(listener: (Int) -> Unit) { onCancelClick = listener }

    /**
     * A new list drops the open add input and any rename, because old positions may no longer
     * point to the same workplace. Error flags are reset only when a new input or rename starts.
     */
    override fun setContent(content: List<BaseItem<Workplace>>?, notify: Boolean) {
        isAdding = false
        addName = null
        editingPosition = RecyclerView.NO_POSITION
        editName = null
        super.setContent(content, notify)
    }

    /**
     * One extra position holds the add row. With 3 workplaces the count is 4, and the workplace at
     * list index 2 sits at position 3.
     */
    override fun getItemCount(): Int = mContent.size + 1

    /**
     * Workplace rows report the item's own type, which the presenter sets to WORKPLACE_VIEW_TYPE.
     */
    override fun getItemViewType(position: Int): Int =
        if (position == 0) ADD_VIEW_TYPE else mContent[position - 1].type

    /**
     * Every view type gets the same empty vertical row, and the content is built on bind. The
     * padding is 12dp turned into pixels, for example 24 px at density 2.0.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            val padding = (resources.displayMetrics.density * 12).toInt()
            setPadding(padding, padding, padding, padding)
        }) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val row = holder.itemView as LinearLayout
        // Rows are recycled between add content and workplace content, so the old children and
        // their listeners must go first.
        row.removeAllViews()
        if (position == 0) bindAddRow(row) else bindWorkplace(row, mContent[position - 1], position)
    }

    private fun bindAddRow(row: LinearLayout) {
        // The add row itself is not clickable; only its own children react to taps.
        row.setOnClickListener(null)
        if (!isAdding) {
            // The add row always reports position 0.
            row.addView(text(row, R.string.workplaces_add_workplace) { onAddItemClick(0) })
            return
        }
        // Shows the last submitted text if there is one, so a rebind after a blank-name error
        // keeps what the user typed instead of the default name.
        val input = input(row, addName ?: defaultWorkplaceName, addError)
        row.addView(input)
        row.addView(button(row, R.string.workplaces_save) {
            // Stored before the callback, so a rebind caused by the callback's outcome shows this
            // text.
            addName = input.text.toString()
            onSaveClick(input.text.toString(), 0)
        })
        row.addView(button(row, R.string.workplaces_cancel) { onCancelClick(0) })
    }

    private fun bindWorkplace(row: LinearLayout, item: BaseItem<Workplace>, position: Int) {
        val workplace = item.data
        val context = row.context
        // A tap on the row body selects the workplace. The name and device texts have their own
        // click listeners and take their taps instead.
        row.setOnClickListener { onItemClick(item) }
        // Rename mode replaces the whole row with an input, a save button and a cancel button. The
        // match is by position, not by item, which is why setContent clears it.
        if (position == editingPosition) {
            val input = input(row, editName ?: workplace.name, editError)
            row.addView(input)
            row.addView(button(row, R.string.workplaces_save) {
                editName = input.text.toString()
                onSaveWorkplaceNameClick(item, input.text.toString(), position)
            })
            row.addView(button(row, R.string.workplaces_cancel) { onCancelEditWorkplaceNameClick(position) })
            return
        }
        // A removed workplace gets the removed label around its name and shows nothing more: no
        // device line and no actions.
        val name = if (workplace.isRemote) context.getString(R.string.workplaces_removed, workplace.name) else workplace.name
        row.addView(TextView(context).apply {
            text = name
            if (selectionHelper?.selected == item) setTypeface(typeface, Typeface.BOLD)
            setOnClickListener { onWorkplaceNameClick(item, position) }
        })
        if (workplace.isRemote) return
        // This flag decides both the device text and whether the action offered is disconnect or
        // connect.
        val isThisComputer = workplace.deviceId == deviceId
        row.addView(TextView(context).apply {
            // Three cases: bound to this computer, bound to another named computer (an empty name
            // if the device name is null), or bound to none.
            text = when {
                isThisComputer -> context.getString(R.string.workplaces_this_computer)
                workplace.deviceId != null -> context.getString(R.string.workplaces_other_computer, workplace.deviceName.orEmpty())
                else -> context.getString(R.string.workplaces_no_computer)
            }
            setOnClickListener { onDeviceClick(item) }
        })
        row.addView(text(row, R.string.workplaces_actions) { onOpenWorkplaceClick(item) })
        // Action buttons appear only for workplaces the check helper marks as checked; the
        // presenter toggles that mark when the actions text is clicked.
        if (checkHelper?.isChecked(item) == true) {
            row.addView(
                if (isThisComputer) button(row, R.string.workplaces_disconnect_computer) { onDisconnectComputerClick(item) }
                else button(row, R.string.workplaces_connect_computer) { onConnectComputerClick(item) }
            )
            row.addView(button(row, R.string.workplaces_delete) { onOptionsWorkplaceDeleteClick(item) })
        }
    }

    /**
     * Only positionStart is used, so each payload is meant for a single row.
     */
    private fun onPayload(position: Int, payload: Any?) {
        when (payload) {
            // Opening the add input clears an earlier error and the old text, so it starts from
            // defaultWorkplaceName.
            ADD_NEW_WORKPLACE_PAYLOAD -> {
                isAdding = true
                addError = false
                addName = null
            }
            CANCEL_ADD_WORKPLACE_PAYLOAD -> isAdding = false
            SAVE_NEW_WORKPLACE_ERROR_PAYLOAD -> addError = true
            EDIT_WORKPLACE_NAME_PAYLOAD -> {
                editingPosition = position
                editError = false
                editName = null
            }
            // Ignored unless it targets the row being renamed. The presenter relies on this when
            // it sends the payload to every workplace position before it opens the add input.
            CANCEL_EDIT_WORKPLACE_NAME_PAYLOAD -> if (editingPosition == position) editingPosition = RecyclerView.NO_POSITION
            SAVE_WORKPLACE_NAME_ERROR_PAYLOAD -> editError = true
        }
    }

    private fun text(row: View, textRes: Int, onClick: () -> Unit) = TextView(row.context).apply {
        setText(textRes)
        setOnClickListener { onClick() }
    }

    private fun button(row: View, textRes: Int, onClick: () -> Unit) = Button(row.context).apply {
        setText(textRes)
        setOnClickListener { onClick() }
    }

    private fun input(row: View, value: String, hasError: Boolean) = EditText(row.context).apply {
        setText(value)
        // The same blank-name message appears as the EditText error for both the add input and the
        // rename input.
        if (hasError) error = context.getString(R.string.workplaces_edit_name_blank_field_error)
    }

    companion object {
        /**
         * ADD_VIEW_TYPE is used for position 0 only; WORKPLACE_VIEW_TYPE is the type the presenter
         * gives every loaded item.
         */
        const val ADD_VIEW_TYPE = 1
        const val WORKPLACE_VIEW_TYPE = 2

        /**
         * onPayload compares incoming payloads with these strings by equality.
         */
        const val ADD_NEW_WORKPLACE_PAYLOAD = "ADD_NEW_WORKPLACE_PAYLOAD"
        const val CANCEL_ADD_WORKPLACE_PAYLOAD = "CANCEL_ADD_WORKPLACE_PAYLOAD"
        const val SAVE_NEW_WORKPLACE_ERROR_PAYLOAD = "SAVE_NEW_WORKPLACE_ERROR_PAYLOAD"
        const val EDIT_WORKPLACE_NAME_PAYLOAD = "EDIT_WORKPLACE_NAME_PAYLOAD"
        const val CANCEL_EDIT_WORKPLACE_NAME_PAYLOAD = "CANCEL_EDIT_WORKPLACE_NAME_PAYLOAD"
        const val SAVE_WORKPLACE_NAME_ERROR_PAYLOAD = "SAVE_WORKPLACE_NAME_ERROR_PAYLOAD"
    }
}
