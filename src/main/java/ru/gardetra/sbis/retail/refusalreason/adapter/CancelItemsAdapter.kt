/*
 * Adapter for cancellation refusal reasons that adds nothing to the shared base.
 */
package ru.gardetra.sbis.retail.refusalreason.adapter

import android.view.View
import ru.gardetra.sbis.crud.sale.model.RefusalReason
import ru.gardetra.sbis.crud.sale.model.RefusalReasonType

/**
 * Forwards all five callbacks unchanged; all binding and payload handling come from
 * AbstractRefusalReasonAdapter.
 */
class CancelItemsAdapter(
    onItemClick: (RefusalReasonType, Int) -> Unit,
    onDeleteClick: (RefusalReason, Int, Boolean) -> Unit,
    onRestoreClick: (RefusalReason) -> Unit,
    onSaveEditingClick: (RefusalReason, String, Int, Boolean, View) -> Unit,
    onCancelClick: (RefusalReasonType) -> Unit
) : AbstractRefusalReasonAdapter(
    onItemClick, onDeleteClick, onRestoreClick, onSaveEditingClick, onCancelClick
)
