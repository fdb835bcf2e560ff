/*
 * Renders the screen model into two sections, cancels and returns. Each section has its own
 * adapter, progress bar, placeholder and add block, and clicks come out as Events through a
 * buffered shared flow. render compares the new model with the one shown before and notifies an
 * adapter only about changes to the edit row, through payloads. A section that submits a new list
 * loses any edit block it was showing, and render takes that into account when deciding what to
 * hide.
 */
package ru.gardetra.sbis.retail.refusalreason.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import ru.gardetra.sbis.crud.sale.model.RefusalReason
import ru.gardetra.sbis.crud.sale.model.RefusalReasonType
import ru.gardetra.sbis.retail.refusalreason.R
import ru.gardetra.sbis.retail.refusalreason.adapter.AbstractRefusalReasonAdapter
import ru.gardetra.sbis.retail.refusalreason.adapter.CancelItemsAdapter
import ru.gardetra.sbis.retail.refusalreason.adapter.ReturnItemsAdapter
import ru.gardetra.sbis.retail.refusalreason.adapter.SET_EDIT_ITEM_EDITABLE_STATE_PAYLOAD
import ru.gardetra.sbis.retail.refusalreason.adapter.SET_EDIT_ITEM_ERROR_STATE_PAYLOAD
import ru.gardetra.sbis.retail.refusalreason.adapter.SHOW_EDIT_ITEM_PAYLOAD
import ru.gardetra.sbis.retail.refusalreason.databinding.RefundEditItemViewBinding
import ru.gardetra.sbis.retail.refusalreason.ui.RefusalReasonView.Event
import ru.gardetra.sbis.retail.refusalreason.ui.RefusalReasonView.Model

/**
 * Вью экрана причин отказа поверх разметки фрагмента [root]: два списка (отмена чека и возврат),
 * у каждого кнопка "+" и блок добавления причины.
 */
class RefusalReasonViewImpl(root: View) : RefusalReasonView {

    /**
     * Buffered so that click listeners can emit without suspending. With no collector the events
     * are dropped, and past 16 pending events tryEmit returns false.
     */
    private val mutableEvents = MutableSharedFlow<Event>(extraBufferCapacity = EVENTS_BUFFER)

    override val events: Flow<Event> = mutableEvents

    /**
     * Item clicks carry this section's type and the row position. Deletes, restores and edit saves
     * go through the shared handlers below.
     */
    private val cancels = Section(
        root.findViewById<View>(R.id.refund_cancels_view)!!,
        RefusalReasonType.CANCEL,
        R.id.refund_cancel_list_view,
        R.id.refund_cancel_plus_button,
        R.id.refund_cancel_progress_bar,
        R.id.refund_cancels_list_view_placeholder,
        R.id.refund_add_cancel_item_block
    ) { type ->
        CancelItemsAdapter(
            { _, position -> mutableEvents.tryEmit(Event.ItemClick(type, position)) },
            ::onDeleteClick,
            ::onRestoreClick,
            ::onSaveEditingClick,
            { mutableEvents.tryEmit(Event.EditCancelClick) }
        )
    }

    private val returns = Section(
        root.findViewById<View>(R.id.refund_returns_view)!!,
        RefusalReasonType.RETURN,
        R.id.refund_return_list_view,
        R.id.refund_return_plus_button,
        R.id.refund_return_progress_bar,
        R.id.refund_return_list_view_placeholder,
        R.id.refund_add_return_item_block
    ) { type ->
        ReturnItemsAdapter(
            { _, position -> mutableEvents.tryEmit(Event.ItemClick(type, position)) },
            ::onDeleteClick,
            ::onRestoreClick,
            ::onSaveEditingClick,
            { mutableEvents.tryEmit(Event.EditCancelClick) }
        )
    }

    /** Показанная модель, с ней сравнивается новая. */
    private var shownModel: Model? = null

    /**
     * Has to run on the main thread, since it touches views and adapters.
     */
    override fun render(model: Model) {
        // The new model is saved right away so that the next render compares with this one.
        val previous = shownModel
        shownModel = model
        // Both sections render before the edit handling, because their return values tell whether
        // the previous edit block still exists.
        val cancelsChanged = cancels.render(model.cancels, model.isLoading, model.addingType)
        val returnsChanged = returns.render(model.returns, model.isLoading, model.addingType)
        // Новый список связан заново, открытого блока редактирования в нем больше нет.
        val previousEditingType = previous?.editingType?.takeUnless {
            // Suppose an edit was open on a CANCEL row and the cancel list was rebound. The
            // previous type becomes null and nothing is hidden, since the rebind already removed
            // the block.
            it == RefusalReasonType.CANCEL && cancelsChanged || it == RefusalReasonType.RETURN && returnsChanged
        }
        // Counts as the same edit only when type and position both match and that list was not
        // rebound.
        val isSameEditing = previousEditingType != null &&
            previousEditingType == model.editingType && previous?.editingPosition == model.editingPosition
        if (previousEditingType != null && !isSameEditing) {
            // Closes the block left open on the previous row or in the other section.
            section(previousEditingType).adapter.hideCurrentEditItemBlock()
        }
        model.editingType?.let { type ->
            val adapter = section(type).adapter
            if (!isSameEditing) {
                // Opens the edit block on that row through a payload instead of rebinding the
                // whole row.
                adapter.notifyItemChanged(model.editingPosition, SHOW_EDIT_ITEM_PAYLOAD)
            }
            // Sends a state payload only when the error flag differs from what this row already
            // shows. A new edit without an error sends nothing, a new edit with an error sends
            // ERROR, and on the same row a switch from true to false sends EDITABLE.
            if (model.isEditingError != (isSameEditing && previous?.isEditingError == true)) {
                adapter.notifyItemChanged(
                    model.editingPosition,
                    if (model.isEditingError) SET_EDIT_ITEM_ERROR_STATE_PAYLOAD else SET_EDIT_ITEM_EDITABLE_STATE_PAYLOAD
                )
            }
        }
    }

    private fun section(type: RefusalReasonType) = if (type == RefusalReasonType.CANCEL) cancels else returns

    /**
     * position is not used; the adapter's isLastReason decides whether the store picks the
     * last-reason dialog.
     */
    private fun onDeleteClick(item: RefusalReason, @Suppress("UNUSED_PARAMETER") position: Int, isLastReason: Boolean) {
        mutableEvents.tryEmit(Event.DeleteClick(item, isLastReason))
    }

    private fun onRestoreClick(item: RefusalReason) {
        mutableEvents.tryEmit(Event.RestoreClick(item))
    }

    private fun onSaveEditingClick(
        item: RefusalReason,
        name: String,
        @Suppress("UNUSED_PARAMETER") position: Int,
        isWriteOff: Boolean,
        view: View
    ) {
        mutableEvents.tryEmit(Event.EditSaveClick(item, name, isWriteOff, view))
    }

    /**
     * Список причин одного вида с кнопкой добавления, прогрессом, заглушкой и блоком добавления.
     */
    private inner class Section(
        container: View,
        private val type: RefusalReasonType,
        listId: Int,
        plusButtonId: Int,
        progressId: Int,
        placeholderId: Int,
        addBlockId: Int,
        createAdapter: (RefusalReasonType) -> AbstractRefusalReasonAdapter
    ) {
        /**
         * Initializers and init run in declaration order, so the adapter exists before the init
         * block attaches it to the list.
         */
        val adapter = createAdapter(type)
        private val progress = container.findViewById<View>(progressId)!!
        private val placeholder = container.findViewById<View>(placeholderId)!!
        private val addBlock = container.findViewById<View>(addBlockId)!!
        /**
         * Binds the add block that is already in the layout, without inflating anything new.
         */
        private val addBinding = RefundEditItemViewBinding.bind(addBlock)

        init {
            // Each findViewById with !! throws at construction time if the container lacks that
            // id.
            container.findViewById<RecyclerView>(listId)!!.adapter = adapter
            container.findViewById<View>(plusButtonId)!!.setOnClickListener {
                mutableEvents.tryEmit(Event.AddClick(type))
            }
            // Sends the raw text and checkbox state; the blank-name check and trimming happen in
            // the store.
            addBinding.refundEditItemOkButton.setOnClickListener {
                mutableEvents.tryEmit(
                    Event.AddSaveClick(
                        type,
                        addBinding.refundEditItemTextView.text,
                        addBinding.refundWithWithdrawalOption.isChecked
                    )
                )
            }
            addBinding.refundEditItemCancelButton.setOnClickListener {
                mutableEvents.tryEmit(Event.AddCancelClick(type))
            }
        }

        /** Показывает список; true - список сменился и связан заново. */
        fun render(items: List<RefusalReason>, isLoading: Boolean, addingType: RefusalReasonType?): Boolean {
            progress.visibility = if (isLoading) View.VISIBLE else View.GONE
            placeholder.visibility = if (!isLoading && items.isEmpty()) View.VISIBLE else View.GONE
            val isAdding = addingType == type
            // Clears the input only when the block is about to appear, so text typed into an open
            // block survives later renders such as a loading change.
            if (isAdding && addBlock.visibility != View.VISIBLE) {
                addBinding.refundEditItemTextView.setText("")
                addBinding.refundWithWithdrawalOption.isChecked = false
            }
            addBlock.visibility = if (isAdding) View.VISIBLE else View.GONE
            // Lists are compared with equals, so the same reasons in the same order count as
            // unchanged and keep any open edit block.
            if (adapter.currentList == items) return false
            // Сначала пустой список: новый применяется сразу, без расчета разницы в фоне.
            adapter.submitList(null)
            adapter.submitList(items)
            // Tells render that any edit block in this list is gone.
            return true
        }
    }

    private companion object {
        /**
         * How many click events can wait for the controller's collector before tryEmit drops them.
         */
        const val EVENTS_BUFFER = 16
    }
}
