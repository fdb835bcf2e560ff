/*
 * Shows refusal reasons from a diffed list as swipeable rows that can be edited inline, restored
 * or deleted. The adapter never changes the list itself: it reports every user action through its
 * five constructor callbacks. A full bind sets the title color, the write-off label, the restore
 * button and the edit block from the model. A partial bind with a String payload only opens or
 * closes the inline editor or changes its field state. The editor is inflated from a stub on first
 * use, so that step must run before any other edit-block method. The adapter also records which
 * row last opened its editor, so the caller can hide it later.
 */
package ru.gardetra.sbis.retail.refusalreason.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.gardetra.retail.common.view.getColorFrom
import ru.gardetra.sbis.crud.sale.model.RefusalReason
import ru.gardetra.sbis.crud.sale.model.RefusalReasonType
import ru.gardetra.sbis.design.retail.R
import ru.gardetra.sbis.design.retail_views.input_view.InputFieldState
import ru.gardetra.sbis.design.utils.setClickListenerWithDoubleClickPreventer
import ru.gardetra.sbis.retail.refusalreason.databinding.RefundEditItemViewBinding
import ru.gardetra.sbis.retail.refusalreason.databinding.RefundItemBinding
import ru.gardetra.sbis.swipeablelayout.DefaultMenuItem
import ru.gardetra.sbis.swipeablelayout.DefaultSwipeMenu
import ru.gardetra.sbis.swipeablelayout.SwipeableViewBinderHelper
import kotlin.collections.listOf

abstract class AbstractRefusalReasonAdapter(
    val onItemClick: (RefusalReasonType, Int) -> Unit,
    val onDeleteClick: (RefusalReason, Int, Boolean) -> Unit,
    val onRestoreClick: (RefusalReason) -> Unit,
    val onSaveEditingClick: (RefusalReason, String, Int, Boolean, View) -> Unit,
    val onCancelClick: (RefusalReasonType) -> Unit
) : ListAdapter<RefusalReason, AbstractRefusalReasonAdapter.RefusalReasonHolder>(RefusalReasonDiffUtilCallback) {

    /**
     * Keeps swipe state by Int key; holders register under the model id, not the position.
     */
    private val swipeHelper = SwipeableViewBinderHelper<Int>()
    /**
     * Adapter position of the row that SHOW_EDIT_ITEM_PAYLOAD last opened; it is -1 until the
     * first SHOW and is not reset when the editor hides.
     */
    private var currentEditItemPosition = -1

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RefusalReasonHolder =
        RefundItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        ).run(::RefusalReasonHolder)

    override fun onBindViewHolder(
        holder: RefusalReasonHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Empty payloads mean a full rebind. Otherwise only the last payload is applied, so SHOW
        // followed by ERROR in one pass only sets the error state. Every payload must be a String,
        // or the cast throws ClassCastException.
        if (payloads.isNotEmpty()) {
            when (payloads.last() as String) {
                // These two payloads touch only the input field, so the edit block must already be
                // inflated; editItemViewBinding is lateinit.
                SET_EDIT_ITEM_ERROR_STATE_PAYLOAD -> holder.setInputFieldState(InputFieldState.ERROR)
                SET_EDIT_ITEM_EDITABLE_STATE_PAYLOAD -> holder.setInputFieldState(InputFieldState.EDITABLE)
                // The order matters: inflate first, then fill the fields from the model, then set
                // the state and show the block.
                SHOW_EDIT_ITEM_PAYLOAD -> {
                    holder.run {
                        inflateEditItemBlock()
                        initEditBlock()
                        setInputFieldState(InputFieldState.EDITABLE)
                        isEditItemBlockVisible(true)
                        setSwipeableViewDragLocked(true)

                        // Closes any row left swiped open, so no delete menu stays visible while
                        // this row is being edited.
                        swipeHelper.closeAllOpenMenus()
                    }
                    currentEditItemPosition = holder.bindingAdapterPosition
                }
                // Leaves the inflated editor in place for reuse and puts the drag lock back on the
                // visibility rule.
                HIDE_EDIT_ITEM_PAYLOAD -> {
                    holder.run {
                        isEditItemBlockVisible(false)
                        setSwipeableViewDragLocked(false)
                    }
                }
            }
        } else {
            // With no payload, the default implementation falls back to the two-argument bind
            // below.
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun onBindViewHolder(
        holder: RefusalReasonHolder,
        position: Int
    ) {
        holder.run {
            bind(getItem(position))
            // Runs after bind because bindSwipeHelper reads refusalReasonModel, which bind sets.
            bindSwipeHelper(swipeHelper)
        }
    }

    /**
     * Sends HIDE to the recorded row, which closes only the editor without a full rebind.
     */
    fun hideCurrentEditItemBlock() =
        notifyItemChanged(currentEditItemPosition, HIDE_EDIT_ITEM_PAYLOAD)

    inner class RefusalReasonHolder(
        private val binding: RefundItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        // Set by bind; the listeners read it, so a click before the first bind would throw.
        lateinit var refusalReasonModel: RefusalReason
        lateinit var editItemViewBinding: RefundEditItemViewBinding

        init {
            binding.refundItemTitleContainer.setClickListenerWithDoubleClickPreventer(
                TitleClickListener(this@AbstractRefusalReasonAdapter, this)
            )
            // A swipe dismiss and the menu's remove option both close the row, then report the
            // deletion. The last argument is true only when the list holds one item (itemCount 1
            // gives true).
            binding.dialogSwipeLayout.run {
                setDismissListener {
                    close()
                    onDeleteClick(
                        refusalReasonModel,
                        bindingAdapterPosition,
                        itemCount == 1
                    )
                }
                setMenu(
                    DefaultSwipeMenu(
                        listOf(
                            DefaultMenuItem.createRemoveOption {
                                close()
                                onDeleteClick(
                                    refusalReasonModel,
                                    bindingAdapterPosition,
                                    itemCount == 1
                                )
                            }
                        )
                    )
                )
            }
            binding.refundItemRestoreButton.setClickListenerWithDoubleClickPreventer(
                RestoreClickListener(this@AbstractRefusalReasonAdapter, this)
            )
        }

        fun bind(model: RefusalReason) {
            // Stored first so that the listeners and bindSwipeHelper see the current item.
            refusalReasonModel = model

            binding.run {
                refundItemTitle.text = model.name
                refundItemTitle.setTextColor(
                    refundItemTitle.context.getColorFrom(
                        if (model.isVisible) R.attr.retail_fragment_card_text_color
                        else R.attr.retail_main_background_disabled_text_color
                    )
                )
                refundWithWithdrawalText.visibility =
                    if (model.isWriteOff) View.VISIBLE else View.GONE
                // Only hidden reasons get the restore button; they also get the disabled text
                // color and a locked swipe.
                refundItemRestoreButton.visibility =
                    if (model.isVisible) View.GONE else View.VISIBLE
                // A model still marked as editing rebuilds its editor on a full bind, so a
                // recycled row shows it again.
                if (model.isEditing) {
                    inflateEditItemBlock()
                    initEditBlock()
                    setInputFieldState(InputFieldState.EDITABLE)
                }
                editItemBlock.visibility =
                    if (model.isEditing) View.VISIBLE else View.GONE

                // Hidden reasons cannot be swiped to delete.
                dialogSwipeLayout.setDragLocked(!model.isVisible)
            }
        }

        fun bindSwipeHelper(swipeHelper: SwipeableViewBinderHelper<Int>) {
            swipeHelper.bind(binding.dialogSwipeLayout, refusalReasonModel.id)
        }

        // Only the call that inflates the stub attaches the OK and Cancel listeners; later calls
        // do nothing.
        fun inflateEditItemBlock() {
            // The stub still has a parent only until it has been inflated once
            if (binding.editItemBlock.parent != null) {
                editItemViewBinding = RefundEditItemViewBinding.bind(binding.editItemBlock.inflate())
                editItemViewBinding.refundEditItemOkButton.setClickListenerWithDoubleClickPreventer(
                    OkClickListener(this@AbstractRefusalReasonAdapter, this)
                )
                editItemViewBinding.refundEditItemCancelButton.setClickListenerWithDoubleClickPreventer(
                    CancelClickListener(this@AbstractRefusalReasonAdapter, this)
                )
            }
        }

        // Overwrites any unsaved text with the model's name and always shows the write-off option,
        // set to the model's current flag.
        fun initEditBlock() {
            editItemViewBinding.run {
                refundEditItemTextView.getEditableView().setText(
                    refusalReasonModel.name
                )
                refundWithWithdrawalOption.visibility = View.VISIBLE
                refundWithWithdrawalOption.setChecked(refusalReasonModel.isWriteOff)
            }
        }

        fun isEditItemBlockVisible(visible: Boolean) {
            binding.editItemBlock.visibility =
                if (visible) View.VISIBLE else View.GONE
        }

        fun setInputFieldState(state: InputFieldState) {
            editItemViewBinding.refundEditItemTextView.run {
                setRetailInputFieldState(state)
            }
        }

        // Unlocking does not just free the row: a hidden reason stays locked.
        fun setSwipeableViewDragLocked(isLocked: Boolean) {
            if (isLocked) {
                binding.dialogSwipeLayout.setDragLocked(true)
            } else {
                binding.dialogSwipeLayout.setDragLocked(!refusalReasonModel.isVisible)
            }
        }
    }

    private class TitleClickListener<VH : RefusalReasonHolder>(
        private val adapter: AbstractRefusalReasonAdapter,
        private val holder: VH
    ) : View.OnClickListener {

        override fun onClick(v: View) {
            // Skips clicks while the holder has no adapter position, as during a removal
            // animation.
            val pos = holder.bindingAdapterPosition
            if (pos != RecyclerView.NO_POSITION) {
                // Reports the row type, mapped from the holder's view type, together with its
                // position.
                adapter.onItemClick(
                    RefusalReasonType.getTypeById(holder.itemViewType),
                    pos
                )
            }
        }
    }

    private class RestoreClickListener<VH : RefusalReasonHolder>(
        private val adapter: AbstractRefusalReasonAdapter,
        private val holder: VH
    ) : View.OnClickListener {

        override fun onClick(v: View) {
            adapter.onRestoreClick(holder.refusalReasonModel)
        }
    }

    private class OkClickListener<VH : RefusalReasonHolder>(
        private val adapter: AbstractRefusalReasonAdapter,
        private val holder: VH
    ) : View.OnClickListener {

        /**
         * Sends the model, the typed text, the position, the write-off checkbox state and the
         * clicked view. The adapter does not check the text or change the item itself.
         */
        override fun onClick(v: View) {
            holder.run {
                adapter.onSaveEditingClick(
                    refusalReasonModel,
                    editItemViewBinding.refundEditItemTextView.getEditableView().text.toString(),
                    bindingAdapterPosition,
                    editItemViewBinding.refundWithWithdrawalOption.isChecked,
                    v
                )
            }
        }
    }

    private class CancelClickListener<VH : RefusalReasonHolder>(
        private val adapter: AbstractRefusalReasonAdapter,
        private val holder: VH
    ) : View.OnClickListener {

        override fun onClick(v: View) {
            // Reports only the row type, not the item or its position.
            adapter.onCancelClick(
                RefusalReasonType.getTypeById(holder.itemViewType)
            )
        }
    }
}
