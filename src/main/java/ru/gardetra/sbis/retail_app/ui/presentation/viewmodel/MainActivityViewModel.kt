/*
 * Drives the main screen after login. Each resume refreshes the shift status in the menu. Only
 * when no synchronization has started or the last one failed, it synchronizes data and then loads
 * the workplace devices. The synchronized flag keeps a resume during or after a good run from
 * starting another, and an error resets it so the next resume retries. The nested device and menu
 * view models are cleared together with this one.
 */
package ru.gardetra.sbis.retail_app.ui.presentation.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import ru.gardetra.retail.common.autorun.AutorunHelper
import ru.gardetra.sbis.common.rx.plusAssign
import ru.gardetra.sbis.retail_app.ui.domain.SynchronizationInteractor
import ru.gardetra.sbis.retail_app.ui.presentation.router.MainActivityRouter
import ru.gardetra.sbis.verification_decl.login.LoginInterface
import javax.inject.Inject

/**
 * Главный экран: после входа синхронизирует данные
 * и показывает меню и устройства рабочего места.
 */
class MainActivityViewModel @Inject constructor(
    private val router: MainActivityRouter,
    val devicesViewModel: DevicesViewModel,
    val navigationMenuViewModel: NavigationMenuViewModel,
    private val synchronizationInteractor: SynchronizationInteractor,
    private val appContext: Application,
    private val loginInterface: LoginInterface,
    private val autorunHelper: AutorunHelper
) : ViewModel() {

    private val disposables = CompositeDisposable()

    /**
     * This is set when a synchronization starts and is false only before the first one and after a
     * failed one.
     */
    private var synchronized = false

    fun onResume() {
        // Без входа экран закрывается и открывает вход (ScreenAuthWatcher).
        if (!loginInterface.isAuthorized) return
        navigationMenuViewModel.refreshShiftStatus()
        if (!synchronized) {
            // It is set before subscribing, so a resume while a synchronization is running does
            // not start a second one.
            synchronized = true
            // devicesViewModel.load runs only after synchronize completes without error.
            disposables += synchronizationInteractor.synchronize().subscribe(devicesViewModel::load) {
                synchronized = false
                router.showError(it)
            }
        }
    }

    /** Открыть раздел смен. */
    fun showShifts() = router.showShifts()

    /** Открыть настройки. */
    fun showSettings() = router.showSettings()

    /** Открыть текущее рабочее место в настройках. */
    fun showCurrentWorkplace() = router.showCurrentWorkplace()

    override fun onCleared() {
        disposables.dispose()
        // These two are injected, not obtained from a ViewModelProvider, so their subscriptions
        // are released here.
        devicesViewModel.onCleared()
        navigationMenuViewModel.onCleared()
    }
}
