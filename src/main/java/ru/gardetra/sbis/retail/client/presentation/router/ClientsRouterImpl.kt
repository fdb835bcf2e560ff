/*
 * Routes between the client screens. The list screen replaces whatever is in the host container
 * frame and goes on the back stack. The details and new-client screens open in the activity's
 * right panel, and only when the activity implements RightPanelManager. Errors are shown as an
 * error dialog with one OK button. The closing variant first closes the right panel, then shows
 * the dialog through the current fragment's parent fragment manager, and only logs when there is
 * no fragment.
 */
package ru.gardetra.sbis.retail.client.presentation.router

import androidx.fragment.app.FragmentManager
import ru.gardetra.retail.common.view.RightPanelManager
import ru.gardetra.retail.common.view.dialog.AlertDialogFragment
import ru.gardetra.sbis.android_ext_decl.AndroidComponent
import ru.gardetra.sbis.android_ext_decl.context
import ru.gardetra.sbis.clients_feature.data.CrmClient
import ru.gardetra.sbis.retail.client.R
import ru.gardetra.sbis.retail.client.presentation.details.view.DetailsFragment
import ru.gardetra.sbis.retail.client.presentation.list.ClientListFragment
import timber.log.Timber

/**
 * Имплементация роутера экрана работы с клиентами для управления переходами между экранами.
 *
 * @param androidComponent [AndroidComponent] для навигации.
 *
 */
internal class ClientsRouterImpl(
    private val androidComponent: AndroidComponent
) : ClientsRouter {

    /**
     * addToBackStack(null) lets Back restore the container's previous content; commit() schedules
     * the transaction instead of running it immediately.
     */
    override fun openScreenList() {
        androidComponent.supportFragmentManager
            .beginTransaction()
            .replace(R.id.clients_host_container_frame, ClientListFragment())
            .addToBackStack(null)
            .commit()
    }

    override fun openScreenDetails(client: CrmClient.Client) {
        // Only the client's uuid is handed to the details screen; the as? cast means nothing opens
        // when the activity does not implement RightPanelManager.
        val fragment: DetailsFragment = DetailsFragment.newInstanceForDetailes(client.uuid)
        (androidComponent.activity as? RightPanelManager)
            ?.openRightPanel(fragment, null, false)
    }

    override fun openScreenAddClient(id: Long?) {
        // Reuses the details screen in creation mode, seeded with an empty person record; a null
        // id is passed through as is.
        val fragment: DetailsFragment = DetailsFragment.newInstanceForCreateClient(
            id,
            CrmClient.createEmptyPersonCrmClient()
        )
        (androidComponent.activity as? RightPanelManager)
            ?.openRightPanel(fragment, null, false)
    }

    override fun showDefaultErrorDialog(errorMessage: String) {
        // Shows the dialog through the activity's fragment manager, unlike
        // closeScreenDetailsWithError, which uses the fragment's parent manager.
        showDefaultErrorDialog(errorMessage, androidComponent.supportFragmentManager)
    }

    override fun closeScreenDetails() {
        (androidComponent.activity as? RightPanelManager)?.closeRightPanel()
    }

    override fun closeScreenDetailsWithError(errorMessage: String) {
        closeScreenDetails()

        // Read after the panel is closed; without a current fragment there is no manager to host
        // the dialog, so the error is only logged.
        val fragmentManager: FragmentManager? = androidComponent.fragment?.parentFragmentManager
        if (fragmentManager == null) {
            Timber.e("Отсутствует фрагмент для показа сообщения об ошибке.")
            return
        }

        showDefaultErrorDialog(errorMessage, fragmentManager)
    }

    /**
     * Отобразить диалог с сообщением об ошибке.
     *
     * @param errorMessage сообщения об ошибке
     * @param manager      объект для работы с фрагментом который будет показывать диалог
     */
    private fun showDefaultErrorDialog(errorMessage: String, manager: FragmentManager) {
        // The OK label is resolved from the design module's string resources through the
        // component's context.
        val context = androidComponent.context
        val dialog = AlertDialogFragment.newInstance(
            AlertDialogFragment.Params(
                AlertDialogFragment.AlertDialogType.ERROR,
                errorMessage,
                listOf(
                    AlertDialogFragment.ButtonParams(
                        context.getString(ru.gardetra.sbis.design.retail.R.string.retail_button_ok),
                        true,
                        null,
                        true
                    )
                )
            )
        )
        // The dialog class name serves as the fragment tag.
        dialog.show(manager, AlertDialogFragment::class.java.name)
    }
}
