package ru.gardetra.sbis.retail.refusalreason.ui

import android.view.View
import kotlinx.coroutines.flow.Flow
import ru.gardetra.sbis.crud.sale.model.RefusalReason
import ru.gardetra.sbis.crud.sale.model.RefusalReasonType

/**
 * Вью экрана причин отказа: показывает [Model] и отдает действия пользователя [Event].
 */
interface RefusalReasonView {

    val events: Flow<Event>

    fun render(model: Model)

    /**
     * Модель отображения.
     *
     * @property addingType вид причин, для которого открыт блок добавления.
     * @property editingType вид редактируемой причины, null - ничего не редактируется.
     * @property isEditingError введено пустое название редактируемой причины.
     */
    data class Model(
        val cancels: List<RefusalReason>,
        val returns: List<RefusalReason>,
        val isLoading: Boolean,
        val addingType: RefusalReasonType?,
        val editingType: RefusalReasonType?,
        val editingPosition: Int,
        val isEditingError: Boolean
    )

    sealed interface Event {
        data class AddClick(val type: RefusalReasonType) : Event
        data class AddCancelClick(val type: RefusalReasonType) : Event
        data class AddSaveClick(val type: RefusalReasonType, val name: String, val isWriteOff: Boolean) : Event
        data class ItemClick(val type: RefusalReasonType, val position: Int) : Event
        object EditCancelClick : Event
        data class EditSaveClick(
            val item: RefusalReason,
            val name: String,
            val isWriteOff: Boolean,
            val editView: View
        ) : Event
        data class DeleteClick(val item: RefusalReason, val isLastReason: Boolean) : Event
        data class RestoreClick(val item: RefusalReason) : Event
    }
}
