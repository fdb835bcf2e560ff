/*
 * Drives the workplaces screen on top of a paged list base class. listCommand loads workplaces
 * from the repository and wraps each one as a BaseItem. Every fresh result clears the open actions
 * and the selection and sends the host a menu of workplaces that are not removed. Rename and add
 * only change row state through adapter payloads until the user saves. Connect, disconnect and
 * delete first remember the workplace in pendingWorkplace and ask through a dialog; a confirmation
 * method later reads it and passes the change to perform.
 */
package ru.gardetra.sbis.retail.workplaces.presentation.presenter

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.util.HashMap
import ru.gardetra.devices.settings.generated.DataRefreshedWorkplaceFacadeCallback
import ru.gardetra.devices.settings.generated.ListResultOfWorkplaceMapOfStringString
import ru.gardetra.devices.settings.generated.WorkplaceFilter
import ru.gardetra.retail.cashboxescommon.controller.salemobile.ShiftKkmApi
import ru.gardetra.retail.common.view.dialog.AlertDialogFragment.AlertDialogType
import ru.gardetra.sbis.base_components.adapter.checkable.CheckHelper
import ru.gardetra.sbis.base_components.adapter.selectable.SelectionHelper
import ru.gardetra.sbis.common.data.model.base.BaseItem
import ru.gardetra.sbis.common.rx.plusAssign
import ru.gardetra.sbis.common.util.NetworkUtils
import ru.gardetra.sbis.common.util.ResourceProvider
import ru.gardetra.sbis.crud.devices.settings.crud.workplace.WorkplaceListFilter
import ru.gardetra.sbis.crud.devices.settings.crud.workplace.WorkplaceRepository
import ru.gardetra.sbis.crud.devices.settings.model.Workplace
import ru.gardetra.sbis.crud.devices.settings.model.toAndroidType
import ru.gardetra.sbis.mvp.data.model.PagedListResult
import ru.gardetra.sbis.mvp.interactor.crudinterface.BaseListAbstractTwoWayPaginationPresenter
import ru.gardetra.sbis.mvp.interactor.crudinterface.command.BaseListObservableCommand
import ru.gardetra.sbis.mvp.interactor.crudinterface.subscribing.SubscriptionManager
import ru.gardetra.sbis.retail.settingscommon.ui.adapter.items.WorkplaceMenuItem
import ru.gardetra.sbis.retail.workplaces.R
import ru.gardetra.sbis.retail.workplaces.contract.internal.WorkplacesRouter
import ru.gardetra.sbis.retail.workplaces.contract.internal.WorkplacesViewContract
import ru.gardetra.sbis.retail.workplaces.presentation.adapter.WorkplacesAdapter
import ru.gardetra.sbis.retail.workplaces.presentation.view.WorkplacesFragment
import ru.gardetra.sbis.retail.workplaces.presentation.viewmodel.WorkplacesViewModel
import ru.gardetra.sbis.sale.mobile.generated.ShiftStatus
import ru.gardetra.sbis.viper.arch.router.RouterProxy
import timber.log.Timber

/**
 * Презентер рабочих мест точки продаж: переименование, добавление, удаление, подключение и
 * отключение этого компьютера. Открытая смена этого компьютера закрывается после подтверждения.
 * Список перечитывается по событию обновления данных фасада.
 */
internal class WorkplacesPresenter(
    private val viewModel: WorkplacesViewModel,
    private val repository: WorkplaceRepository,
    private val shiftKkmApi: ShiftKkmApi,
    private val resourceProvider: ResourceProvider,
    override val routerProxy: RouterProxy<WorkplacesRouter>,
    filter: WorkplaceListFilter,
    subscriptionManager: SubscriptionManager,
    networkUtils: NetworkUtils
) : BaseListAbstractTwoWayPaginationPresenter<WorkplacesViewContract.View,
    BaseItem<Workplace>,
    WorkplaceListFilter,
    WorkplaceFilter,
    DataRefreshedWorkplaceFacadeCallback>(filter, subscriptionManager, networkUtils),
    WorkplacesViewContract.Presenter {

    /**
     * The presenter owns both helpers and hands them to the view on attach. They are reset on
     * every list reload.
     */
    private val checkHelper = CheckHelper<BaseItem<Workplace>>()
    private val selectionHelper = SelectionHelper<BaseItem<Workplace>>()
    /**
     * Holds the background actions and the default-name count. It is disposed in onDestroy, so
     * their results do not reach a destroyed view.
     */
    private val actionDisposable = CompositeDisposable()

    /** Рабочее место, о котором спрашивает открытый диалог. */
    private var pendingWorkplace: Workplace? = null

    /**
     * Maps each raw page: every workplace becomes a WORKPLACE_VIEW_TYPE item converted with
     * toAndroidType, and haveMore is passed on to drive pagination.
     */
    private val listCommand = BaseListObservableCommand(
        repository,
        Function<ListResultOfWorkplaceMapOfStringString, PagedListResult<BaseItem<Workplace>>> { rawList ->
            PagedListResult(
                rawList.result.map { BaseItem(WorkplacesAdapter.WORKPLACE_VIEW_TYPE, it.toAndroidType()) },
                rawList.haveMore
            )
        }
    )

    override fun getEmptyViewErrorId() = R.string.workplaces_empty_list

    override fun getListObservableCommand() = listCommand

    /**
     * Each call makes a new callback whose events go to the base class's onRefreshCallback.
     */
    override fun getDataRefreshCallback() =
        object : DataRefreshedWorkplaceFacadeCallback() {
            override fun onEvent(eventParams: HashMap<String, String>) = onRefreshCallback(eventParams)
        }

    override fun attachView(view: WorkplacesViewContract.View) {
        super.attachView(view)
        view.attachCheckHelper(checkHelper)
        view.attachSelectionHelper(selectionHelper)
    }

    /**
     * The helpers are cleared before the base class applies the result, so no old item stays
     * checked or selected. The host gets only workplaces that are not removed, each flagged when
     * its deviceId equals this computer's id.
     */
    override fun processUpdatingDataListResult(pagedListResult: PagedListResult<BaseItem<Workplace>>, isReset: Boolean) {
        checkHelper.clear()
        selectionHelper.select(null)
        super.processUpdatingDataListResult(pagedListResult, isReset)
        mView?.setWorkplacesToHostViewModel(
            dataList.filter { !it.data.isRemote }
                .map { WorkplaceMenuItem(it.data.name, it.data.id, it.data.deviceId == viewModel.deviceId) }
        )
    }

    /**
     * The selection is kept here and mirrored to the host, which receives the chosen item.
     */
    override fun onItemClick(item: BaseItem<Workplace>) {
        selectionHelper.select(item)
        mView?.setSelectedWorkplaceToHostViewModel(item)
    }

    override fun onWorkplaceNameClick(item: BaseItem<Workplace>, position: Int) {
        // Removed workplaces cannot be renamed.
        if (item.data.isRemote) return
        // Одновременно редактируется одно название: ввод нового рабочего места закрывается.
        mView?.notifyItemsChanged(ADD_POSITION, 1, WorkplacesAdapter.CANCEL_ADD_WORKPLACE_PAYLOAD)
        // Starts renaming the tapped row. The adapter compares this position, so it must be the
        // adapter position, which is one above the list index.
        mView?.notifyItemsChanged(position, 1, WorkplacesAdapter.EDIT_WORKPLACE_NAME_PAYLOAD)
    }

    override fun onSaveWorkplaceNameClick(item: BaseItem<Workplace>, name: String, position: Int) {
        // Blank or whitespace-only names show an error and are not sent. Other names are trimmed,
        // so "  Till 2 " is saved as "Till 2".
        if (name.isBlank()) {
            mView?.showOnSaveWorkplaceNameError(position)
        } else {
            perform { repository.rename(item.data.id, name.trim()) }
        }
    }

    override fun onCancelEditWorkplaceNameClick(position: Int) {
        mView?.notifyItemsChanged(position, 1, WorkplacesAdapter.CANCEL_EDIT_WORKPLACE_NAME_PAYLOAD)
    }

    override fun onOpenWorkplaceClick(item: BaseItem<Workplace>) {
        // Opens or closes the action buttons of this workplace; the adapter reads this state on
        // the next bind.
        checkHelper.toggle(item)
    }

    override fun onOptionsWorkplaceDeleteClick(item: BaseItem<Workplace>) {
        // Every confirmation method acts on pendingWorkplace, so it must be set before the dialog
        // shows.
        pendingWorkplace = item.data
        showQuestion(
            R.string.workplaces_delete_title,
            resourceProvider.getString(R.string.workplaces_delete_message, item.data.name),
            WorkplacesFragment.DELETE_SUBMIT
        )
    }

    override fun onConnectComputerClick(item: BaseItem<Workplace>) {
        val workplace = item.data
        pendingWorkplace = workplace
        // Read synchronously: the workplace this computer is bound to now, or null.
        val current = repository.current()
        // The order matters. First, when moving away from another bound workplace while the shift
        // is open, the user is asked to close the shift. Next, when the target belongs to a
        // different computer, the user is asked to take it over. Otherwise a plain question is
        // shown. With no current workplace or a closed shift, the first case is skipped.
        when {
            current != null && current.id != workplace.id && isShiftOpened() -> showQuestion(
                R.string.workplaces_connect_title,
                resourceProvider.getString(R.string.workplaces_connect_close_shift_message, current.name, workplace.name),
                WorkplacesFragment.CONNECT_AND_CLOSE_SHIFT_CONFIRMATION_SUBMIT
            )
            workplace.deviceId != null && workplace.deviceId != viewModel.deviceId -> showQuestion(
                R.string.workplaces_connect_title,
                resourceProvider.getString(R.string.workplaces_connect_replace_message, workplace.name, workplace.deviceName.orEmpty()),
                WorkplacesFragment.CONNECT_CONFIRMATION_SUBMIT
            )
            else -> showQuestion(
                R.string.workplaces_connect_title,
                resourceProvider.getString(R.string.workplaces_connect_message, workplace.name),
                WorkplacesFragment.CONNECTING_SUBMIT
            )
        }
    }

    override fun onDisconnectComputerClick(item: BaseItem<Workplace>) {
        pendingWorkplace = item.data
        // The shift status decides which question the dialog asks and which yes action it carries.
        if (isShiftOpened()) {
            showQuestion(
                R.string.workplaces_disconnect_title,
                resourceProvider.getString(R.string.workplaces_disconnect_close_shift_message, item.data.name),
                WorkplacesFragment.DISCONNECT_AND_CLOSE_SHIFT_CONFIRMATION_SUBMIT
            )
        } else {
            showQuestion(
                R.string.workplaces_disconnect_title,
                resourceProvider.getString(R.string.workplaces_disconnect_message, item.data.name),
                WorkplacesFragment.DISCONNECT_CONFIRMATION_SUBMIT
            )
        }
    }

    override fun onDeviceClick(item: BaseItem<Workplace>) {
        // Only this computer's workplace leads anywhere, to its settings through the router; taps
        // on other devices do nothing.
        if (item.data.deviceId == viewModel.deviceId) {
            routerProxy.execute { toCurrentWorkplace() }
        }
    }

    override fun onAddWorkplaceClick(position: Int) {
        // Номер по порядку среди рабочих мест точки, удаленные тоже считаются.
        val company = mFilter.byCompany
        // Counts on an io thread, then builds the default name from count + 1 on the main thread,
        // so with 3 workplaces already the name gets 4. Errors are only logged, and the input
        // stays closed.
        actionDisposable += Single.fromCallable {
            repository.list(WorkplaceFilter().apply { byCompany = company }).result.size
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ count ->
                val defaultName = resourceProvider.getString(R.string.workplaces_default_name, count + 1)
                mView?.let { view ->
                    dataList.indices.forEach {
                        // Sent to every workplace position (index + 1). The adapter clears only
                        // the row actually being renamed, so no rename stays open beside the new
                        // input.
                        view.notifyItemsChanged(it + 1, 1, WorkplacesAdapter.CANCEL_EDIT_WORKPLACE_NAME_PAYLOAD)
                    }
                    view.onAddWorkplaceClicked(position, defaultName)
                }
            }, { error -> Timber.e(error) })
    }

    override fun onSaveWorkplaceClick(name: String, position: Int) {
        val company = mFilter.byCompany
        // A blank name shows the error first. Without a company id nothing is created and the
        // input stays open.
        when {
            name.isBlank() -> mView?.showOnSaveWorkplaceError(position)
            company != null -> perform { repository.create(company, name.trim()) }
        }
    }

    override fun onCancelAddWorkplaceClick(position: Int) {
        mView?.notifyItemsChanged(position, 1, WorkplacesAdapter.CANCEL_ADD_WORKPLACE_PAYLOAD)
    }

    override fun onShowAllWorkplacesClick() {
        setShowRemote(true)
    }

    override fun onHideClosedWorkplacesClick() {
        setShowRemote(false)
    }

    /**
     * One background action runs these steps in order: close the shift if asked and still open,
     * unbind this computer from its current workplace if asked, then bind it to the pending one. A
     * failure stops the later steps and keeps pendingWorkplace for another try. With no pending
     * workplace nothing happens.
     */
    override fun onConnectConfirmationAlertDialogYesClicked(needClosingShift: Boolean, needToConnectAnother: Boolean) {
        val workplace = pendingWorkplace ?: return
        perform {
            closeShiftIf(needClosingShift)
            if (needToConnectAnother) {
                repository.current()?.let { repository.unbindThisDevice(it.id) }
            }
            repository.bindThisDevice(workplace.id)
        }
    }

    /**
     * The shift is handled first, then this computer is unbound from the pending workplace, all in
     * one background action.
     */
    override fun onDisconnectConfirmationAlertDialogYesClicked(needClosingShift: Boolean) {
        val workplace = pendingWorkplace ?: return
        perform {
            closeShiftIf(needClosingShift)
            repository.unbindThisDevice(workplace.id)
        }
    }

    /**
     * Only deleting the workplace bound to this computer needs a second question, and its text
     * depends on whether the shift is open. Any other workplace is deleted at once.
     */
    override fun onDeletingAlertDialogYesClicked() {
        val workplace = pendingWorkplace ?: return
        if (workplace.deviceId == viewModel.deviceId) {
            if (isShiftOpened()) {
                showQuestion(
                    R.string.workplaces_delete_title,
                    resourceProvider.getString(R.string.workplaces_delete_close_shift_message, workplace.name),
                    WorkplacesFragment.DELETE_AND_CLOSE_SHIFT_CONFIRMATION_SUBMIT
                )
            } else {
                showQuestion(
                    R.string.workplaces_delete_title,
                    resourceProvider.getString(R.string.workplaces_delete_confirmation_message, workplace.name),
                    WorkplacesFragment.DELETE_CONFIRMATION_SUBMIT
                )
            }
        } else {
            perform { repository.delete(workplace.id) }
        }
    }

    override fun onDeletingConfirmationAlertDialogYesClicked(needClosingShift: Boolean) {
        val workplace = pendingWorkplace ?: return
        perform {
            closeShiftIf(needClosingShift)
            repository.delete(workplace.id)
        }
    }

    /**
     * Disposing first stops pending actions before the router proxy and the base class are torn
     * down.
     */
    override fun onDestroy() {
        actionDisposable.dispose()
        routerProxy.onDestroy()
        super.onDestroy()
    }

    /**
     * Reloads only when the flag really changes, so repeated taps on the same option do not reload
     * the list.
     */
    private fun setShowRemote(showRemote: Boolean) {
        if (mFilter.showRemote != showRemote) {
            mFilter.showRemote = showRemote
            forceReloadDataList()
        }
    }

    private fun isShiftOpened() = shiftKkmApi.getShiftStatus() == ShiftStatus.OPENED

    /**
     * The status is checked again when the step runs, so a shift that was closed in the meantime
     * is not closed twice.
     */
    private fun closeShiftIf(needClosingShift: Boolean) {
        if (needClosingShift && isShiftOpened()) shiftKkmApi.closeShift()
    }

    /**
     * Изменение в фоне; пока оно идет, показан прогресс. Список перечитается по событию фасада.
     */
    private fun perform(action: () -> Unit) {
        // The progress bar is shown before the action starts. doFinally hides it on success, on
        // error and on dispose.
        viewModel.isProgressBarVisible.value = true
        actionDisposable += Completable.fromAction(action)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { viewModel.isProgressBarVisible.value = false }
            .subscribe({ pendingWorkplace = null }, { error ->
                Timber.e(error)
                // On failure the error message appears in an untitled, cancelable dialog with only
                // an OK button that carries no action. pendingWorkplace is cleared only on
                // success.
                mView?.showAlertDialog(
                    "",
                    resourceProvider.getString(R.string.workplaces_error, error.message),
                    true,
                    null,
                    null,
                    resourceProvider.getString(ru.gardetra.retail.common.R.string.retail_common_ok),
                    null,
                    AlertDialogType.ERROR
                )
            })
    }

    private fun showQuestion(title: Int, message: String, yesAction: String) {
        // A cancelable dialog: "no" carries no action and only closes it, while "yes" reports
        // yesAction.
        mView?.showAlertDialog(
            resourceProvider.getString(title),
            message,
            true,
            resourceProvider.getString(R.string.workplaces_dialog_no),
            null,
            resourceProvider.getString(R.string.workplaces_dialog_yes),
            yesAction,
            AlertDialogType.NEUTRAL
        )
    }

    private companion object {
        /**
         * Adapter position of the add row.
         */
        const val ADD_POSITION = 0
    }
}
