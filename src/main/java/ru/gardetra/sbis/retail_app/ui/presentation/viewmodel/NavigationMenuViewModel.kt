/*
 * Keeps the main-screen menu list: the provider's sections followed by cashbox and user commands.
 * The shift item's subtitle says whether a shift is open. publishItems rebuilds the whole list
 * whenever that subtitle changes. The subtitle is reread when the shift repository reports a
 * change, when the shift item is tapped and when refreshShiftStatus is called from outside. User
 * commands that need a Context are sent as one-shot events for the screen to run. All
 * subscriptions share one CompositeDisposable that onCleared disposes.
 */
package ru.gardetra.sbis.retail_app.ui.presentation.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import ru.gardetra.retail.cashboxescommon.R as CashboxesCommonR
import ru.gardetra.retail.cashboxescommon.repository.salemobile.ShiftKkmRepository
import ru.gardetra.retail.common.error.ErrorHandler
import ru.gardetra.retail.common.user_menu.UserMenu
import ru.gardetra.retail.sale_register.empty_register.domain.OpenCashboxCommand
import ru.gardetra.sbis.common.rx.plusAssign
import ru.gardetra.sbis.common.util.ResourceProvider
import ru.gardetra.sbis.common.util.SingleLiveEvent
import ru.gardetra.sbis.retail_app.R
import ru.gardetra.sbis.retail_app.ui.domain.PrintXReportCommand
import ru.gardetra.sbis.retail_app.ui.domain.ShiftOpennessStatusCommand
import ru.gardetra.sbis.retail_app.ui.presentation.router.MainActivityRouter
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject

/**
 * Меню главного экрана: разделы и команды кассы (денежный ящик, X-отчет, состояние смены, пользователь).
 * Состояние смены перечитывается при каждом изменении смен на кассе.
 */
class NavigationMenuViewModel @Inject constructor(
    private val menuItemProvider: MenuItemProvider,
    private val router: MainActivityRouter,
    private val openCashboxCommand: OpenCashboxCommand,
    private val printXReportCommand: PrintXReportCommand,
    private val shiftOpennessStatusCommand: ShiftOpennessStatusCommand,
    private val userMenu: UserMenu,
    private val resourceProvider: ResourceProvider,
    private val shiftKkmRepository: ShiftKkmRepository,
    private val errorHandler: ErrorHandler
) : ViewModel() {

    /**
     * Each publish replaces the whole list, even when only the subtitle changed.
     */
    val items = MutableLiveData<List<NavigationMenuItem>>()

    /** Команды меню пользователя, которые экран выполняет со своим контекстом. */
    val userMenuEvent = SingleLiveEvent<(Context) -> Unit>()

    private val disposables = CompositeDisposable()

    /**
     * This stays null until the first status read succeeds, so the shift item is first shown
     * without a subtitle.
     */
    private var shiftSubtitle: String? = null

    init {
        // The menu is published before any status is known, so it appears at once.
        publishItems()
        // Each emission of changes() starts a new status read on the main thread, and errors go
        // through onError.
        disposables += shiftKkmRepository.changes()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ refreshShiftStatus() }, ::onError)
    }

    /** Перечитывает состояние смены для пункта меню. */
    fun refreshShiftStatus() {
        // A closed shift gives the closed text. An open shift gives the opened-at text with the
        // active shift date in TIME_FORMAT, or the plain opened text when the date Maybe is empty.
        // Only the date lookup is given schedulers, so for a closed shift the result arrives on
        // whatever thread the status command emits on. TIME_FORMAT is a shared SimpleDateFormat,
        // which is not thread-safe, so formatting locks on it.
        disposables += shiftOpennessStatusCommand.execute()
            .flatMap { isOpened ->
                if (!isOpened) Single.just(resourceProvider.getString(R.string.main_shift_closed))
                else shiftKkmRepository.getActiveShiftDate()
                    .map { resourceProvider.getString(R.string.main_shift_opened_at, synchronized(TIME_FORMAT) { TIME_FORMAT.format(it) }) }
                    .toSingle(resourceProvider.getString(R.string.main_shift_opened))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
            }
            .subscribe({ shiftSubtitle = it; publishItems() }, ::onError)
    }

    private fun publishItems() {
        // The shift, cash drawer, X report, PIN change and lock items follow the sections. The
        // lock item's subtitle is the user name as read at publish time.
        items.value = menuItemProvider.sections() + listOf(
            NavigationMenuItem(resourceProvider.getString(R.string.main_menu_shift), shiftSubtitle) { refreshShiftStatus() },
            NavigationMenuItem(resourceProvider.getString(R.string.main_menu_open_cashbox)) { openCashbox() },
            NavigationMenuItem(resourceProvider.getString(R.string.main_menu_x_report)) { printXReport() },
            NavigationMenuItem(resourceProvider.getString(R.string.main_menu_change_pin)) { userMenuEvent.value = userMenu::changePin },
            NavigationMenuItem(resourceProvider.getString(R.string.main_menu_lock), userMenu.userName) { userMenuEvent.value = userMenu::lock }
        )
    }

    private fun openCashbox() {
        // Success and failure both end in router messages, and a missing localized message is
        // formatted as empty text.
        disposables += openCashboxCommand.openCashbox().subscribe(
            { router.showMessage(resourceProvider.getString(CashboxesCommonR.string.cashboxescommon_box_is_open)) },
            { router.showErrorMessage(resourceProvider.getString(CashboxesCommonR.string.cashboxescommon_failed_to_open_box, it.localizedMessage ?: "")) }
        )
    }

    private fun printXReport() {
        // The router methods receive the command's result and error directly.
        disposables += printXReportCommand.execute().subscribe(router::showXReportPrinted, router::showXReportError)
    }

    /** Одна и та же ошибка показывается один раз. */
    private fun onError(error: Throwable) {
        // checkErrorAlreadyReceived decides whether an error is a repeat, and only errors it
        // reports as new reach the router.
        if (!errorHandler.checkErrorAlreadyReceived(error)) router.showError(error)
    }

    /**
     * This is public so that MainActivityViewModel can clear it.
     */
    public override fun onCleared() = disposables.dispose()

    private companion object {
        // One instance is shared by all view models. The pattern gives day.month hours:minutes
        // with no year, and the locale is fixed once when the class loads.
        val TIME_FORMAT = SimpleDateFormat("dd.MM HH:mm", Locale.getDefault())
    }
}
