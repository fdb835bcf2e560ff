/*
 * Keeps the refusal reason screen state and turns intents into state changes or background
 * commands. accept is the single entry point. Simple intents copy the current State, while create,
 * update, delete and restore run a Completable through execute, which reloads the lists after
 * success. Results arrive on the main thread. They either replace mutableState with a copy or emit
 * one-off Labels into a buffered shared flow that a collector turns into dialogs and snackbars.
 * Each state change reads value and then assigns a copy, without locking.
 */
package ru.gardetra.sbis.retail.refusalreason.store

import android.view.View
import androidx.annotation.StringRes
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import ru.gardetra.sbis.CXX.SbisException
import ru.gardetra.sbis.crud.sale.crud.refusal_reason.RefusalReasonListFilter
import ru.gardetra.sbis.crud.sale.model.RefusalReason
import ru.gardetra.sbis.crud.sale.model.RefusalReasonType
import ru.gardetra.sbis.retail.refusalreason.R
import ru.gardetra.sbis.retail.refusalreason.contract.internal.RefusalReasonInteractor

/**
 * Стор экрана причин отказа: принимает интенты, меняет причины через интерактор,
 * отдает состояние и лейблы (разовые события для роутера).
 */
internal class RefusalReasonStore(private val interactor: RefusalReasonInteractor) {

    /**
     * Состояние экрана.
     *
     * @property showHidden показывать и удаленные причины, их можно восстановить.
     * @property addingType вид причин, для которого открыт блок добавления.
     * @property editing редактируемая причина.
     */
    data class State(
        val cancels: List<RefusalReason> = emptyList(),
        val returns: List<RefusalReason> = emptyList(),
        val isLoading: Boolean = true,
        val showHidden: Boolean = true,
        val addingType: RefusalReasonType? = null,
        val editing: Editing? = null
    ) {
        /**
         * Chooses the list by type: CANCEL gives cancels, and any other type gives returns.
         */
        fun items(type: RefusalReasonType) = if (type == RefusalReasonType.CANCEL) cancels else returns
    }

    /**
     * Редактируемая причина: строка [position] списка [type]; [isError] - введено пустое название.
     */
    data class Editing(val type: RefusalReasonType, val position: Int, val isError: Boolean = false)

    sealed interface Intent {
        object Load : Intent
        object ToggleHidden : Intent
        data class ShowAdding(val type: RefusalReasonType) : Intent
        data class HideAdding(val type: RefusalReasonType) : Intent
        data class Add(val type: RefusalReasonType, val name: String, val isWriteOff: Boolean) : Intent
        data class StartEditing(val type: RefusalReasonType, val position: Int) : Intent
        object CancelEditing : Intent
        data class SaveEditing(
            val item: RefusalReason,
            val name: String,
            val isWriteOff: Boolean,
            val editView: View
        ) : Intent
        data class Delete(val item: RefusalReason, val isLastReason: Boolean) : Intent
        data class ConfirmDelete(val id: Int) : Intent
        data class Restore(val item: RefusalReason) : Intent
    }

    sealed interface Label {
        object CancelsItemNameIsBlank : Label
        object ReturnsItemNameIsBlank : Label
        data class ShowSnackBar(@StringRes val title: Int, val message: String) : Label
        data class ShowDeletingAlertDialog(val item: RefusalReason) : Label
        data class ShowDeletingWarningAlertDialog(val message: String) : Label
        object ShowDeletingDefaultRefusalReasonWarningAlertDialog : Label
        data class ShowLastReasonDeletingAlertDialog(val item: RefusalReason) : Label
        data class EditingItemNameIsBlank(val editView: View) : Label
    }

    /**
     * Starts with isLoading and showHidden both true, so the first load also asks for hidden
     * reasons.
     */
    private val mutableState = MutableStateFlow(State())
    /**
     * The flow has no replay. Labels emitted while nobody collects, such as between view
     * destruction and recreation, are dropped. Up to 16 labels wait for a slow collector; past
     * that, tryEmit returns false and the label is lost.
     */
    private val mutableLabels = MutableSharedFlow<Label>(extraBufferCapacity = LABELS_BUFFER)
    /**
     * Holds every pending load and command so that dispose can drop them together.
     */
    private val disposables = CompositeDisposable()

    val state: StateFlow<State> = mutableState

    val labels: Flow<Label> = mutableLabels

    /**
     * Read from the interactor on every use instead of being stored here.
     */
    private val commandWrapper
        get() = interactor.commandWrapper

    /**
     * Dispatches one intent. ConfirmDelete searches both loaded lists for the id and does nothing
     * when the id is no longer there, for example after a reload removed it.
     */
    fun accept(intent: Intent) {
        // Taken once; every branch builds its new state from this snapshot.
        val state = mutableState.value
        when (intent) {
            Intent.Load -> load()
            Intent.ToggleHidden -> {
                // Closes editing because Editing refers to a row position, and the reloaded list
                // can put a different reason at that position.
                mutableState.value = state.copy(showHidden = !state.showHidden, editing = null)
                // load reads showHidden from mutableState, so the flipped flag has to be assigned
                // before this call.
                load()
            }
            is Intent.ShowAdding -> mutableState.value = state.copy(addingType = intent.type, editing = null)
            is Intent.HideAdding -> if (state.addingType == intent.type) {
                mutableState.value = state.copy(addingType = null)
            }
            is Intent.Add -> add(intent)
            is Intent.StartEditing -> {
                // getOrNull turns an outdated position into a no-op: position 5 on a 3-item list
                // gives null, and editing stays as it was.
                val item = state.items(intent.type).getOrNull(intent.position)
                // Причину по умолчанию и удаленную причину не редактируют.
                if (item != null && item.isVisible && !item.isDefault) {
                    // Opening an edit closes any open add block, so at most one of the two is
                    // shown.
                    mutableState.value = state.copy(addingType = null, editing = Editing(intent.type, intent.position))
                }
            }
            Intent.CancelEditing -> mutableState.value = state.copy(editing = null)
            is Intent.SaveEditing -> saveEditing(intent)
            is Intent.Delete -> mutableLabels.tryEmit(
                when {
                    // Checked first, so a default reason gets the warning dialog and never a
                    // delete confirmation, even when it is the last reason.
                    intent.item.isDefault -> Label.ShowDeletingDefaultRefusalReasonWarningAlertDialog
                    intent.isLastReason -> Label.ShowLastReasonDeletingAlertDialog(intent.item)
                    else -> Label.ShowDeletingAlertDialog(intent.item)
                }
            )
            is Intent.ConfirmDelete -> (state.cancels + state.returns).firstOrNull { it.id == intent.id }?.let { item ->
                execute(commandWrapper.delete(item)) { mutableLabels.tryEmit(Label.ShowDeletingWarningAlertDialog(it)) }
            }
            is Intent.Restore -> execute(commandWrapper.restore(intent.item)) {
                // Restore failures show a snackbar, while delete failures open a warning dialog
                // with the message.
                mutableLabels.tryEmit(Label.ShowSnackBar(R.string.refund_refusal_reason_alert_dialog_error, it))
            }
        }
    }

    /** Отписывается от незавершенных операций. */
    fun dispose() = disposables.clear()

    private fun add(intent: Intent.Add) {
        // Blank means empty or only whitespace, such as "   ". The label depends on the list so
        // that the matching add block can show the error.
        if (intent.name.isBlank()) {
            mutableLabels.tryEmit(
                if (intent.type == RefusalReasonType.CANCEL) Label.CancelsItemNameIsBlank else Label.ReturnsItemNameIsBlank
            )
            return
        }
        // Sends the trimmed name, so " Damaged " is stored as "Damaged". The add block closes only
        // on success, which keeps the typed text after a failure.
        execute(commandWrapper.create(intent.name.trim(), intent.type, intent.isWriteOff), onSuccess = {
            mutableState.value = mutableState.value.copy(addingType = null)
        }) {
            mutableLabels.tryEmit(Label.ShowSnackBar(R.string.refund_refusal_reason_add_item_error_title, it))
        }
    }

    private fun saveEditing(intent: Intent.SaveEditing) {
        // A save with no open edit, such as a late click after CancelEditing, is ignored.
        val editing = mutableState.value.editing ?: return
        if (intent.name.isBlank()) {
            // isError stays set until editing closes or a new StartEditing creates a fresh
            // Editing.
            mutableState.value = mutableState.value.copy(editing = editing.copy(isError = true))
            mutableLabels.tryEmit(Label.EditingItemNameIsBlank(intent.editView))
            return
        }
        // Updates the item carried by the intent, not the row at editing.position. Editing closes
        // only on success.
        execute(commandWrapper.update(intent.item, intent.name.trim(), intent.isWriteOff), onSuccess = {
            mutableState.value = mutableState.value.copy(editing = null)
        }) {
            mutableLabels.tryEmit(Label.ShowSnackBar(R.string.refund_refusal_reason_add_item_error_title, it))
        }
    }

    /** Выполняет изменение в фоне, затем перечитывает причины; об ошибке сообщает [onError]. */
    private fun execute(command: Completable, onSuccess: () -> Unit = {}, onError: (String) -> Unit) {
        // Runs the command on the IO scheduler and the callbacks on the main thread. onSuccess
        // runs before the reload starts, so its state change comes before the fresh lists.
        disposables.add(
            command
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    onSuccess()
                    load()
                }, { onError(it.userMessage()) })
        )
    }

    private fun load() {
        // Earlier loads are not cancelled, so when loads overlap, whichever finishes last sets the
        // lists.
        disposables.add(
            commandWrapper.list(RefusalReasonListFilter(showHidden = mutableState.value.showHidden))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ items ->
                    mutableState.value = mutableState.value.copy(
                        cancels = items.filter { it.type == RefusalReasonType.CANCEL },
                        returns = items.filter { it.type == RefusalReasonType.RETURN },
                        isLoading = false
                    )
                }, { error ->
                    mutableState.value = mutableState.value.copy(isLoading = false)
                    // A failed load keeps the lists already shown, clears the loading flag and
                    // reports the message in a snackbar.
                    mutableLabels.tryEmit(
                        Label.ShowSnackBar(R.string.refund_refusal_reason_alert_dialog_error, error.userMessage())
                    )
                })
        )
    }

    /**
     * Uses the SbisException's non-empty user message. Otherwise it falls back to the throwable's
     * message, or to an empty string when that is null.
     */
    private fun Throwable.userMessage(): String =
        (this as? SbisException)?.errorUserMessage?.takeIf { it.isNotEmpty() } ?: message.orEmpty()

    private companion object {
        // How many labels can wait for a slow collector before tryEmit starts dropping them.
        const val LABELS_BUFFER = 16
    }
}
