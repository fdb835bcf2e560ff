/*
 * Turns main-screen navigation requests into fragment transactions, toasts and dialogs. Apart from
 * the X-report messages handed to the delegate, each request goes through the command runner, so
 * it runs on the resumed activity or waits for one. Sections live one at a time in the main
 * container under fixed tags. The sale and current-workplace routes queue a second command that
 * flushes pending transactions and then drives navigation inside the section just shown.
 */
package ru.gardetra.sbis.retail_app.ui.presentation.router

import android.widget.Toast
import androidx.fragment.app.Fragment
import ru.gardetra.retail.cashboxes.ui.host.presentation.view.HostFragment
import ru.gardetra.retail.common.view.dialog.AlertDialogFragment
import ru.gardetra.sbis.business.business_retail.ui.root.RetailReportsRootFragment
import ru.gardetra.sbis.common.util.ResourceProvider
import ru.gardetra.sbis.retail.client.feature.ClientsFeature
import ru.gardetra.sbis.retail.settingscommontop.R as SettingsR
import ru.gardetra.sbis.retail.settingscommontop.ui.CurrentWorkplaceHostFragment
import ru.gardetra.sbis.retail.settingscommontop.ui.SettingsHostFragment
import ru.gardetra.sbis.retail_app.R
import ru.gardetra.sbis.retail_app.ui.presentation.router.command_runner.CommandOnActivityRunner
import javax.inject.Inject

/**
 * Навигация главного экрана: разделы меню, вход в приложение, сообщения.
 */
class MainActivityRouter @Inject constructor(
    private val resourceProvider: ResourceProvider,
    private val commandOnActivityRunner: CommandOnActivityRunner,
    private val printXReportDelegate: PrintXReportRouterDelegate,
    private val clientsFeature: ClientsFeature
) {

    fun showClients() = showSection(CLIENTS_TAG) { clientsFeature.createClientsHostFragment() }

    fun showShifts() = showSection(SHIFTS_TAG) { HostFragment() }

    /** Раздел продажи: экран продажи в хосте кассовых разделов. */
    fun showSale() = showSection(SALE_TAG) { HostFragment() }.also {
        // Queued after the showSection command, so it runs second. Executing pending transactions
        // makes the HostFragment findable by tag before its router shows a single sale screen, and
        // if Sale was already open that existing host is reused.
        commandOnActivityRunner.run { activity ->
            activity.supportFragmentManager.executePendingTransactions()
            (activity.supportFragmentManager.findFragmentByTag(SALE_TAG) as HostFragment).router.showSingleSaleScreen()
        }
    }

    fun showSettings() = showSection(SETTINGS_TAG) { SettingsHostFragment.newInstance() }

    fun showReports() = showSection(REPORTS_TAG) { RetailReportsRootFragment() }

    /** Настройки, открытые на разделе текущего рабочего места; Назад ведет к меню настроек. */
    fun showCurrentWorkplace() = showSettings().also {
        commandOnActivityRunner.run { activity ->
            activity.supportFragmentManager.executePendingTransactions()
            // The !! relies on the showSettings command before it having committed or kept the
            // SETTINGS fragment.
            val settings = activity.supportFragmentManager.findFragmentByTag(SETTINGS_TAG)!!.childFragmentManager
            // The settings host's own pending child transactions run first, so the replacement
            // lands over its settled menu screen.
            settings.executePendingTransactions()
            settings.beginTransaction()
                .replace(SettingsR.id.settings_common_top_host_container_frame, CurrentWorkplaceHostFragment())
                .addToBackStack(CurrentWorkplaceHostFragment::class.java.simpleName)
                .commit()
        }
    }

    fun showMessage(message: String) = commandOnActivityRunner.run { activity ->
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }

    fun showXReportPrinted() = printXReportDelegate.showPrinted()

    fun showXReportError(error: Throwable) = printXReportDelegate.showError(error)

    /**
     * A throwable with a null message falls back to the generic main error text.
     */
    fun showError(error: Throwable) = showErrorMessage(error.message ?: resourceProvider.getString(R.string.main_error))

    fun showErrorMessage(message: String) = commandOnActivityRunner.run { activity ->
        AlertDialogFragment.newInstance(
            AlertDialogFragment.Params(
                AlertDialogFragment.AlertDialogType.ERROR,
                message = message,
                buttons = listOf(AlertDialogFragment.ButtonParams(resourceProvider.getString(R.string.main_ok), true, dismissOnClick = true))
            )
        ).show(activity.supportFragmentManager, ERROR_TAG)
    }

    /**
     * Открывает раздел в контейнере главного экрана; уже открытый раздел не пересоздается.
     */
    private fun showSection(tag: String, create: () -> Fragment) = commandOnActivityRunner.run { activity ->
        val manager = activity.supportFragmentManager
        // Repeated taps keep the open section: tapping Clients twice leaves the first fragment and
        // its inner stack untouched.
        if (manager.findFragmentByTag(tag) == null) {
            // Назад сначала листает стек раздела.
            val section = create()
            // replace drops the previous section from the container, and being the primary
            // navigation fragment is how MainActivity's Back handling finds this section.
            manager.beginTransaction().replace(R.id.main_content_container, section, tag).setPrimaryNavigationFragment(section).commit()
        }
    }

    /**
     * Section tags are also the lookup keys that showSale and showCurrentWorkplace use to find
     * their section.
     */
    private companion object {
        const val CLIENTS_TAG = "CLIENTS"
        const val SHIFTS_TAG = "SHIFTS"
        const val SALE_TAG = "SALE"
        const val SETTINGS_TAG = "SETTINGS"
        const val REPORTS_TAG = "REPORTS"
        const val ERROR_TAG = "MAIN_ERROR"
    }
}
