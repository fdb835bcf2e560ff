package ru.gardetra.sbis.retail.refusalreason.presentation.adapter.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.CheckBox
import android.widget.TextView

import ru.gardetra.retail.common.R as CommonR
import ru.gardetra.retail.common.view.getColorFrom
import ru.gardetra.sbis.base_components.adapter.AbstractViewHolder
import ru.gardetra.sbis.common.util.DeviceUtils
import ru.gardetra.sbis.crud.sale.model.RefusalReason
import ru.gardetra.sbis.design.retail_views.input_view.InputFieldState
import ru.gardetra.sbis.design.retail_views.input_view.RetailInputFieldView
import ru.gardetra.sbis.design.utils.extentions.preventDoubleClickListener
import ru.gardetra.sbis.retail.refusalreason.R
import ru.gardetra.sbis.swipeablelayout.DefaultMenuItem
import ru.gardetra.sbis.swipeablelayout.DefaultSwipeMenu
import ru.gardetra.sbis.swipeablelayout.SwipeableLayout

/**
 * ViewHolder для вариантов причины отказа от чека.
 *
 * @param itemView Вью вариантов причины отказа.
 */
internal class RefusalReasonHolder(
    itemView: View,
    private val onItemClick: (item: RefusalReason, position: Int) -> Unit,
    private val onDeleteClick: (item: RefusalReason, position: Int, isLastReason: Boolean) -> Unit,
    private val onRestoreClick: (item: RefusalReason, position: Int) -> Unit,
    private val onSaveEditingClick: (
        item: RefusalReason,
        newName: String,
        position: Int,
        isPrintWriteOff: Boolean
    ) -> Unit,
    private val onCancelClick: (item: RefusalReason, position: Int) -> Unit
) : AbstractViewHolder<RefusalReason>(itemView) {

    /** конструктор, надувающий макет элемента в [parent] */
    constructor(
        parent: ViewGroup,
        onItemClick: (item: RefusalReason, position: Int) -> Unit,
        onDeleteClick: (item: RefusalReason, position: Int, isLastReason: Boolean) -> Unit,
        onRestoreClick: (item: RefusalReason, position: Int) -> Unit,
        onSaveEditingClick: (
            item: RefusalReason,
            newName: String,
            position: Int,
            isPrintWriteOff: Boolean
        ) -> Unit,
        onCancelClick: (item: RefusalReason, position: Int) -> Unit,
    ) : this(
        itemView = LayoutInflater.from(parent.context).inflate(R.layout.refund_item, parent, false),
        onItemClick = onItemClick,
        onDeleteClick = onDeleteClick,
        onRestoreClick = onRestoreClick,
        onSaveEditingClick = onSaveEditingClick,
        onCancelClick = onCancelClick
    )

    /**
     * признак последней причины в списке
     */
    var isLastReason: Boolean = false

    /**
     * признак наличия ошибки при редактировании
     */
    var isErrorState: Boolean = false

    /**
     * выполнено ли надувание блока [R.id.edit_item_block] для редактирования причины отказа
     */
    private var isEditBlockInflated = false

    /** редактируемая причина; её читают кнопки ОК и CANCEL блока редактирования */
    private lateinit var editModel: RefusalReason

    internal val swipeableView: SwipeableLayout by lazy {
        itemView.findViewById(R.id.dialog_swipe_layout)
    }

    /** текстовое поле названия причины */
    private val nameTextView: TextView by lazy {
        itemView.findViewById(R.id.refund_item_title)
    }

    /** иконка для восстановления удаленной причины */
    private val restoreButton: View by lazy {
        itemView.findViewById(R.id.refund_item_restore_button)
    }

    //region элементы блока редактирования причины

    /** чтобы выполнить надувание блока из макета */
    private val editBlock: ViewStub by lazy {
        // The stub leaves the hierarchy once inflated, so this reference must be taken before
        // inflation. Later visibility changes go through it.
        itemView.findViewById(R.id.edit_item_block)
    }

    /** поле ввода новой причины отказа от чека */
    private val editName: RetailInputFieldView by lazy {
        // Lazy caches the first lookup, so the edit-block views must be read only after editBlock
        // has been inflated.
        itemView.findViewById(R.id.refund_edit_item_text_view)
    }

    /** кнопка ОК для редактируемой причины */
    private val editOkButton: View by lazy {
        itemView.findViewById(R.id.refund_edit_item_ok_button)
    }

    /** кнопка CANCEL для редактируемой причины */
    private val editCancelButton: View by lazy {
        itemView.findViewById(R.id.refund_edit_item_cancel_button)
    }

    /** чекбокс печати списания недостачи */
    private val withWithdrawalOption: CheckBox by lazy {
        itemView.findViewById(R.id.refund_with_withdrawal_option)
    }

    //endregion

    private val itemTitleContainer: View by lazy {
        itemView.findViewById(R.id.refund_item_title_container)
    }

    private val withWithdrawalText by lazy {
        itemView.findViewById<TextView>(R.id.refund_with_withdrawal_text)
    }

    /** инициализация текста и заголовков для [editBlock] */
    private fun initEditBlock(model: RefusalReason) {
        // This resets the field to the stored name every time, so unsaved input is replaced.
        editName.editableView.text = model.name

        // isErrorState must be set before setFocusedMode for the field to open in the error state.
        if (isErrorState) {
            editName.setRetailInputFieldState(InputFieldState.ERROR)
        } else {
            editName.setRetailInputFieldState(InputFieldState.EDITABLE)
        }

        withWithdrawalOption.setVisibility(View.VISIBLE)
        withWithdrawalOption.isChecked = model.isWriteOff

        DeviceUtils.showKeyboardForced(itemView.context, editName)
    }

    /**
     * Установить видимость блока редактирования причины.
     */
    fun setEditBlockVisibility(visible: Boolean) {
        // If the stub is not yet inflated, VISIBLE inflates it without the listener from
        // setFocusedMode and leaves isEditBlockInflated false. Call setFocusedMode first. After
        // inflation the stub passes visibility on to the inflated block.
        editBlock.setVisibility(if (visible) View.VISIBLE else View.GONE)
    }

    /**
     * Режим с фокусом ввода для редактируемой причины.
     *
     * @param model редактируемая модель данных [RefusalReason]
     */
    fun setFocusedMode(model: RefusalReason) {
        editModel = model
        // Подготовка к надуванию блока редактирования причины и назначение слушателей.
        editBlock.setOnInflateListener { _, _ ->
            isEditBlockInflated = true

            initEditBlock(model)

            editOkButton.setOnClickListener {
                // The reason and the position are read at click time, not at inflation, so a
                // recycled holder saves the reason it edits now.
                onSaveEditingClick(
                    editModel,
                    editName.editableView.text.toString(),
                    adapterPosition,
                    withWithdrawalOption.isChecked
                )
            }

            editCancelButton.setOnClickListener {
                onCancelClick(editModel, adapterPosition)
            }
        }

        // Надувание блока редактирования причины или инициализация в зависимости от ранее выполненных процедур.
        if (isEditBlockInflated) {
            initEditBlock(model)
        } else {
            editBlock.inflate()
        }
    }

    /**
     * Установка признака блокировки перетаскивания для [swipeableView]
     * в зависимости от видимости модели данных или состояния редактирования.
     */
    fun setSwipeableViewDragLocked(
        isDragLocked: Boolean,
        model: RefusalReason? = null
    ) {
        if (isDragLocked) {
            swipeableView.isDragLocked = true
        } else {
            // When unlocking, model is required and must not be null. Hidden reasons stay locked.
            swipeableView.isDragLocked = !model!!.isVisible
        }
    }

    override fun bind(model: RefusalReason) {
        super.bind(model)

        /* Назначение слушателя свайпа для возможности удалить строку */
        swipeableView.setDismissListener(object : SwipeableLayout.DismissListener {
            // The swipe and the menu option both close the layout before reporting the deletion.
            override fun onDismissed() {
                swipeableView.close()
                // isLastReason is read when the swipe happens, so it may change after bind.
                onDeleteClick(model, adapterPosition, isLastReason)
            }

        })
        /* опция данного свайпа - единственный пункт, при нажатии на который происходит вышесказанное удаление */
        val deleteOption = DefaultMenuItem.createRemoveOption {
            swipeableView.close()
            onDeleteClick(model, adapterPosition, isLastReason)
        }
        /* Применяем опцию к свайпу */
        swipeableView.setMenu(DefaultSwipeMenu(listOf(deleteOption)))

        /* Поменять текст, отображаемый для строки */
        nameTextView.text = model.name

        // Определение визуального состояния причины отказа от чека.
        val textColorAttr = if (model.isVisible) {
            // Visible reasons use the normal card colour, and hidden reasons use the disabled
            // colour.
            CommonR.attr.retail_fragment_card_text_color
        } else {
            CommonR.attr.retail_main_background_disabled_text_color
        }
        nameTextView.setTextColor(nameTextView.context.getColorFrom(textColorAttr))

        // The write-off label is shown only when isWriteOff is set.
        withWithdrawalText.setVisibility(
            if (model.isWriteOff) View.VISIBLE else View.GONE
        )

        // По нажатию на кнопку восстановления причин отказа от чека.
        restoreButton.setOnClickListener { onRestoreClick(model, adapterPosition) }

        // Обработка клика на элемент - переход на редактирование.
        itemTitleContainer.preventDoubleClickListener(1000L) {
            /*
            Обработка клика на строку, видимую и не являющуюся причиной по-умолчанию.
            Если строка не видима или является причиной по-умолчанию - редактирование недоступно
             */
            if (model.isVisible && model.isDefault.not()) {
                // Only visible reasons that are not the default can be edited.
                onItemClick(model, adapterPosition)
            }
        }

        // Настройка видимости кнопки восстановления.
        restoreButton.setVisibility(if (model.isVisible) View.GONE else View.VISIBLE)
    }
}
