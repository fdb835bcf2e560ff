/*
 * Shows the device check list and the open-shift button, and drives them entirely from
 * DeviceListViewModel LiveData. Observers are tied to viewLifecycleOwner, so they stop when the
 * view is destroyed even if the fragment survives. Dialogs are child fragments found by tag, which
 * keeps repeated LiveData emissions from stacking duplicate dialogs. Button actions from content
 * dialogs come back through onContentAction, and this fragment forwards them to the view model.
 * Stopping the screen and returning from the date-time settings are forwarded to the view model as
 * well.
 */
package ru.gardetra.retail.cashboxes.ui.open_close_shift.devices.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import ru.gardetra.retail.cashboxes.R
import ru.gardetra.retail.cashboxes.ui.open_close_shift.devices.viewModel.DeviceListViewModel
import ru.gardetra.retail.cashboxescommon.errors.ShiftErrorHandler
import ru.gardetra.retail.common.BaseFragment
import ru.gardetra.retail.common.view.dialog.AlertDialogFragment
import ru.gardetra.sbis.design_dialogs.dialogs.container.ContentActionHandler

/**
 * Tags let the show methods find an existing dialog in childFragmentManager before creating
 * another one.
 */
private const val SYNC_TIME_DIALOG_TAG = "SYNC_TIME_DIALOG_TAG"
private const val INCOMPATIBLE_VERSION_DIALOG_TAG = "INCOMPATIBLE_VERSION_DIALOG_TAG"

/**
 * Проверка оборудования перед открытием смены: касса, платёжный терминал, сканер, принтер и весы
 * с их ошибками и предупреждениями, и кнопка открытия смены.
 * Действия диалогов экрана (и диалогов проверки устройств) уходят во вьюмодель.
 */
class DeviceListFragment : BaseFragment(), ContentActionHandler {

    /**
     * Injected before the view is created, because onViewCreated reads it immediately.
     */
    @Inject
    lateinit var viewModel: DeviceListViewModel

    @Inject
    internal lateinit var shiftErrorHandler: ShiftErrorHandler

    /**
     * Created with the fragment rather than with the view, so it outlives view recreation;
     * onViewCreated attaches it to each new RecyclerView.
     */
    private val adapter = DeviceListAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.cashboxes_device_list_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewCompat.requireViewById<RecyclerView>(view, R.id.cashboxes_device_list_recycler).also {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = adapter
        }
        val openShiftButton = ViewCompat.requireViewById<Button>(view, R.id.cashboxes_device_list_open_shift_button)
        openShiftButton.setOnClickListener { viewModel.onOpenShift() }

        // Null entries in the emitted list are dropped before they reach the adapter.
        viewModel.deviceList.observe(viewLifecycleOwner) { adapter.setItems(it.filterNotNull()) }
        // A null value counts as false, so the button stays disabled until the view model reports
        // true.
        viewModel.canBeOpenShift.observe(viewLifecycleOwner) { openShiftButton.isEnabled = it == true }
        // Any non-null value shows the sync-time dialog, and null dismisses it.
        viewModel.warningSycTimeDialog.observe(viewLifecycleOwner) { showSyncTimeDialog(it != null) }
        viewModel.throwable.observe(viewLifecycleOwner) { error ->
            error?.let { showErrorDialog(getString(R.string.cashboxes_device_check_title), it.localizedMessage) }
        }
        // Only true opens the dialog; false does not dismiss one that is already shown.
        viewModel.showIncompatibleVersionError.observe(viewLifecycleOwner) { if (it == true) showIncompatibleVersionDialog() }

        with(viewModel.openShiftDelegate) {
            // The shift error handler's dialog is preferred. If it builds none for this error, a
            // generic dialog shows the error's localized message instead.
            errorObserver.observe(viewLifecycleOwner) { error ->
                error ?: return@observe
                shiftErrorHandler.buildErrorDialog(error)?.show(childFragmentManager, null)
                    ?: showErrorDialog(getString(R.string.cashboxes_device_check_open_shift_error), error.localizedMessage)
            }
            // A null value changes nothing; only an explicit true or false shows or hides the
            // progress dialog.
            progressDialog.observe(viewLifecycleOwner) { visible ->
                if (visible == true) showProgressDialog(getString(R.string.cashboxes_device_check_open_shift_progress), null)
                if (visible == false) hideProgressDialog()
            }
            progressMessageProvider.observe(viewLifecycleOwner) { message -> message?.let { setProgressMessage(it) } }
        }
    }

    override fun onStop() {
        // The view model is notified before the base class stops.
        viewModel.onStop()
        super.onStop()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The result code and data are not checked, so cancelling the settings screen also
        // triggers a new time check.
        super.onActivityResult(requestCode, resultCode, data)
        // После настройки даты и времени устройства время кассы сверяется заново.
        if (requestCode == SHOW_DATE_TIME_SETTINGS_CODE) viewModel.getKkmTime()
    }

    /**
     * Every action id, including the ones set on this screen's dialogs, goes unchanged to the view
     * model.
     */
    override fun onContentAction(actionId: String, data: Bundle?) {
        viewModel.onContentAction(actionId, data)
    }

    /**
     * Repeated calls are harmless: a visible request with a dialog already shown does nothing, and
     * a hide request with no dialog does nothing.
     */
    private fun showSyncTimeDialog(visible: Boolean) {
        val shown = childFragmentManager.findFragmentByTag(SYNC_TIME_DIALOG_TAG) as? AlertDialogFragment
        if (!visible) {
            shown?.dismiss()
            return
        }
        if (shown != null) return
        // The action ids SUBMIT_TIME and DECLINE_TIME on the buttons are the values the view model
        // later receives through onContentAction.
        AlertDialogFragment.newInstance(
            AlertDialogFragment.Params(
                type = AlertDialogFragment.AlertDialogType.NEUTRAL,
                title = getString(R.string.cashboxes_device_check_sync_time_dialog),
                buttons = listOf(
                    AlertDialogFragment.ButtonParams(getString(R.string.cashboxes_device_check_submit), true, "SUBMIT_TIME", true),
                    AlertDialogFragment.ButtonParams(getString(R.string.cashboxes_device_check_decline), false, "DECLINE_TIME", true)
                )
            )
        ).show(childFragmentManager, SYNC_TIME_DIALOG_TAG)
    }

    private fun showIncompatibleVersionDialog() {
        // At most one incompatible-version dialog exists at a time; it is never dismissed from
        // code here.
        if (childFragmentManager.findFragmentByTag(INCOMPATIBLE_VERSION_DIALOG_TAG) != null) return
        AlertDialogFragment.newInstance(
            AlertDialogFragment.Params(
                type = AlertDialogFragment.AlertDialogType.ERROR,
                title = getString(R.string.cashboxes_device_check_incompatible_version),
                buttons = listOf(
                    AlertDialogFragment.ButtonParams(getString(android.R.string.ok), true, "INCOMPATIBLE_VERSION_ERROR_SUBMIT", true)
                )
            )
        ).show(childFragmentManager, INCOMPATIBLE_VERSION_DIALOG_TAG)
    }
}
