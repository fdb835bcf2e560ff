/*
 * Builds LockScreenViewModel for ViewModelProvider in the module's viewModel provider, using
 * dependencies injected into this factory. The factory ignores modelClass and always returns a
 * LockScreenViewModel, so it only serves requests for that class.
 */
package ru.gardetra.sbis.login.retail.lockscreen.main.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import ru.gardetra.sbis.common.rx.RxBus
import ru.gardetra.sbis.login.retail.auth.presentation.MultiplePressOnViewsHandler
import ru.gardetra.sbis.login.retail.auth.presentation.host.router.RetailHostRouter
import ru.gardetra.sbis.login.retail.domain.LockScreenDataServices
import ru.gardetra.sbis.login.retail.lockscreen.main.presentation.viewmodel.LockScreenViewModel
import ru.gardetra.sbis.login.retail.utils.AppDataCleaner
import ru.gardetra.sbis.retail_decl.cashboxes.PricingSynchronizeFeature

@LockScreenScope
class LockScreenViewModelFactory @Inject constructor(
        private val lockScreenDataServices: LockScreenDataServices,
        private val rxBus: RxBus,
        private val multiplePressOnViewsHandler: MultiplePressOnViewsHandler,
        private val router: RetailHostRouter,
        private val appDataCleaner: AppDataCleaner,
        private val pricingSynchronizeFeature: PricingSynchronizeFeature
) : ViewModelProvider.Factory {

    /**
     * Generic types are erased at runtime, so this cast is unchecked here and a request for any
     * other class is not caught by this method.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return LockScreenViewModel(
                lockScreenDataServices, rxBus, multiplePressOnViewsHandler,
                router, appDataCleaner, pricingSynchronizeFeature
        ) as T
    }

}
