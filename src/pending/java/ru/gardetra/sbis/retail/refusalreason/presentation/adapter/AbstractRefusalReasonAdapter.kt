/*
 * Shows refusal reasons in a two-way paginated list where rows can be swiped and at most one row
 * is in inline edit mode. The five click callbacks are handed to each RefusalReasonHolder when it
 * is created. Two positions drive binding: requestFocusItemPosition marks the edited row, and
 * errorStateItemPosition marks the row showing an error. Each setter changes these positions and
 * rebinds the whole list. Swipe menu states are kept in the swipe helper and saved and restored
 * with the adapter state.
 */
package ru.gardetra.sbis.retail.refusalreason.presentation.adapter

import android.os.Bundle
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.gardetra.sbis.base_components.adapter.AbstractViewHolder
import ru.gardetra.sbis.base_components.adapter.BaseTwoWayPaginationAdapter
import ru.gardetra.sbis.crud.sale.model.RefusalReason
import ru.gardetra.sbis.retail.refusalreason.presentation.adapter.holder.RefusalReasonHolder
import ru.gardetra.sbis.swipeablelayout.SwipeableViewBinderHelper

/**
 * Базовый класс адаптеров экранов списков причин отмены чека/возврата товара.
 */
internal abstract class AbstractRefusalReasonAdapter : BaseTwoWayPaginationAdapter<RefusalReason>() {

    // обработчик нажатия на строку
    var onItemClick: ((causeReason: RefusalReason, position: Int) -> Unit)? = null
    // обработчик нажатия на кнопку удаления
    var onDeleteClick: ((causeReason: RefusalReason, position: Int, editMode: Boolean) -> Unit)? = null
    // обработчик нажатия на кнопку восстановления
    var onRestoreClick: ((causeReason: RefusalReason, position: Int) -> Unit)? = null
    // обработчик нажатия на кнопку сохранения текста после редактирования
    var onSaveEditingClick: ((causeReason: RefusalReason, text: String, position: Int, addItem: Boolean) -> Unit)? = null
    // обработчик нажатия на кнопку отмены редактирования текста
    var onCancelClick: ((causeReason: RefusalReason, position: Int) -> Unit)? = null
    // хелпер работы со сдвигом строки (swipe)
    private val swipeHelper = SwipeableViewBinderHelper<Int>()
    // позиция редактируемого вьюхолдера
    private var requestFocusItemPosition: Int = RecyclerView.NO_POSITION
    private val NO_ERROR_POSITION: Int = RecyclerView.NO_POSITION
    // Позиция в списке ошибочной строки
    private var errorStateItemPosition: Int = NO_ERROR_POSITION

    init {
        mShowOlderLoadingProgress = false
        mWithBottomEmptyHolder = false
    }

    /**
     * Every row gets the same view type, so onCreateViewHolder ignores viewType.
     */
    override fun getItemType(dataModel: RefusalReason?): Int {
        return -3
    }

    /**
     * All five handlers must be assigned before the first holder is created, because each is read
     * with !! here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbstractViewHolder<RefusalReason> {
        val holder = RefusalReasonHolder(
            parent,
            onItemClick!!,
            onDeleteClick!!,
            onRestoreClick!!,
            onSaveEditingClick!!,
            onCancelClick!!)

        return holder
    }

    override fun onBindViewHolder(holder: AbstractViewHolder<RefusalReason>, position: Int) {
        super.onBindViewHolder(holder, position)
        val reason = content[position]
        val reasonHolder = (holder as RefusalReasonHolder).apply {
            when {
                // While any row is being edited, swiping is locked on every row and open swipe
                // menus are closed.
                requestFocusItemPosition != RecyclerView.NO_POSITION -> {
                    setSwipeableViewDragLocked(true)
                    swipeHelper.closeAllOpenMenus()
                }
                // This is the exact complement of the first branch, so one of the two branches
                // always runs.
                requestFocusItemPosition == RecyclerView.NO_POSITION -> {
                    setSwipeableViewDragLocked(false, reason)
                }
            }
            // The error flag follows a position, not an item. For example, after
            // setErrorStateOnFocusedItem(2) only row 2 shows it.
            isErrorState = errorStateItemPosition == position
            // This is true for the row only when the list holds a single reason.
            isLastReason = content.size == 1
            if (requestFocusItemPosition == position) {
                setFocusedMode(reason)
                setEditBlockVisibility(true)
            } else {
                setEditBlockVisibility(false)
            }
            bind(reason)
        }
        // Swipe state is keyed by reason id rather than position.
        swipeHelper.bind(reasonHolder.swipeableView, reason.id)
    }

    fun setRequestFocusItem(position: Int) {
        requestFocusItemPosition = position
        // Choosing a new row to edit drops any error shown earlier.
        errorStateItemPosition = NO_ERROR_POSITION
        notifyDataSetChanged()
    }

    /**
     * Вызывается когда выполняется требование отобразить ошибочное состояние вьюхолдера
     */
    fun setErrorStateOnFocusedItem(index: Int) {
        // The edited row stays as it is; the error is cleared only by setRequestFocusItem or
        // clearRequestFocusItem.
        errorStateItemPosition = index
        notifyDataSetChanged()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // This pairs with saveStates in onSavedInstanceState.
        swipeHelper.restoreStates(savedInstanceState)
    }

    override fun onSavedInstanceState(outState: Bundle) {
        super.onSavedInstanceState(outState)
        swipeHelper.saveStates(outState)
    }

    /**
     * Вызывается когда требуется выключить режим редактирования вьюхолдера
     */
    fun clearRequestFocusItem() {
        // The full rebind unlocks swiping and hides the edit block on every row.
        requestFocusItemPosition = RecyclerView.NO_POSITION
        errorStateItemPosition = NO_ERROR_POSITION
        notifyDataSetChanged()
    }
}
