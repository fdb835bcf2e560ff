/*
 * Connects the store to the fragment's view for as long as each view exists. When constructed, it
 * watches view lifecycle owners, ties store disposal to fragment destruction and starts the first
 * load. For each new view it builds a RefusalReasonView through viewFactory and starts three
 * coroutines in that view's lifecycle scope: state mapped to view models, view events mapped to
 * intents, and labels passed to RefusalReasonLabelHandler. All three stop when that view is
 * destroyed. Dialog button actions come back through onContentAction.
 */
package ru.gardetra.sbis.retail.refusalreason.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import ru.gardetra.retail.common.toolbar.Subtitle
import ru.gardetra.retail.common.toolbar.ToolbarData
import ru.gardetra.sbis.retail.refusalreason.R
import ru.gardetra.sbis.retail.refusalreason.contract.internal.RefusalReasonRouter
import ru.gardetra.sbis.retail.refusalreason.store.RefusalReasonStore
import ru.gardetra.sbis.retail.refusalreason.store.RefusalReasonStore.Intent
import ru.gardetra.sbis.retail.refusalreason.ui.RefusalReasonView.Event

/**
 * Связывает стор с вью фрагмента [fragment]: на каждую вью фрагмента создает [RefusalReasonView]
 * через [viewFactory], передает ей модели из состояния стора, а ее события - в стор интентами.
 * Лейблы стора обрабатывает [RefusalReasonLabelHandler].
 */
class RefusalReasonController internal constructor(
    val fragment: Fragment,
    internal val router: RefusalReasonRouter,
    private val store: RefusalReasonStore,
    private val viewFactory: (View) -> RefusalReasonView
) {

    private val labelHandler = RefusalReasonLabelHandler(this)

    init {
        // A null owner means the view was destroyed and is skipped; each non-null owner is a new
        // view to bind.
        fragment.viewLifecycleOwnerLiveData.observe(fragment) { owner -> owner?.let(::onViewCreated) }
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            // Clears pending store work only when the fragment itself is destroyed, not when its
            // view is, so commands outlive view recreation.
            override fun onDestroy(owner: LifecycleOwner) = store.dispose()
        })
        // Loads once per controller, before any view exists. The result waits in the StateFlow
        // until a view collects it.
        store.accept(Intent.Load)
    }

    private fun onViewCreated(owner: LifecycleOwner) {
        // The fragment view exists by the time a lifecycle owner is posted.
        val view = viewFactory(fragment.requireView())
        owner.lifecycleScope.launch {
            // StateFlow hands its current value to a new collector, so a recreated view renders at
            // once.
            StateToModelFlow(store.state, ::toModel).collect(view::render)
        }
        owner.lifecycleScope.launch {
            // Each view event becomes exactly one store intent through toIntent.
            EventToIntentFlow(view.events, this@RefusalReasonController).collect(store::accept)
        }
        owner.lifecycleScope.launch {
            // The labels flow has no replay, so labels emitted while no view is bound never reach
            // the handler.
            store.labels.collect { labelHandler.handle(it) }
        }
    }

    /**
     * Действие диалога подтверждения удаления: в [data] идентификатор удаляемой причины.
     */
    fun onContentAction(actionId: String, data: Bundle?) {
        // Other action ids and missing data are ignored. getInt returns 0 when REASON_ID is
        // absent, and the store ignores ids it has not loaded.
        if (actionId == RefusalReasonLabelHandler.DELETE_SUBMIT_TAG && data != null) {
            store.accept(Intent.ConfirmDelete(data.getInt(REASON_ID)))
        }
    }

    /**
     * Заголовок экрана; подзаголовок показывает фильтр причин и по нажатию переключает его.
     */
    fun providerToolbarData(): ToolbarData = ToolbarData(
        title = fragment.getString(R.string.refund_header),
        subtitle = Subtitle(
            fragment.getString(
                if (store.state.value.showHidden) R.string.refund_filter_all else R.string.refund_filter_active
            )
        ) { store.accept(Intent.ToggleHidden) }
    )

    /**
     * Maps each view event one to one onto a store intent; the when covers every subtype of the
     * sealed Event.
     */
    internal fun toIntent(event: Event): Intent = when (event) {
        is Event.AddClick -> Intent.ShowAdding(event.type)
        is Event.AddCancelClick -> Intent.HideAdding(event.type)
        is Event.AddSaveClick -> Intent.Add(event.type, event.name, event.isWriteOff)
        is Event.ItemClick -> Intent.StartEditing(event.type, event.position)
        Event.EditCancelClick -> Intent.CancelEditing
        is Event.EditSaveClick -> Intent.SaveEditing(event.item, event.name, event.isWriteOff, event.editView)
        is Event.DeleteClick -> Intent.Delete(event.item, event.isLastReason)
        is Event.RestoreClick -> Intent.Restore(event.item)
    }

    /**
     * When nothing is being edited, editingPosition is -1 and isEditingError is false.
     */
    private fun toModel(state: RefusalReasonStore.State) = RefusalReasonView.Model(
        cancels = state.cancels,
        returns = state.returns,
        isLoading = state.isLoading,
        addingType = state.addingType,
        editingType = state.editing?.type,
        editingPosition = state.editing?.position ?: -1,
        isEditingError = state.editing?.isError == true
    )

    companion object {

        /** Ключ идентификатора причины в данных диалога удаления. */
        const val REASON_ID = "REASON_ID"
    }
}
