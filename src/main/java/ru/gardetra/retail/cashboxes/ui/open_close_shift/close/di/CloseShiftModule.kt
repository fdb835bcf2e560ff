/*
 * Dagger module that wires the close-shift screen. It builds the interactor from the shift
 * repository, controller events and review feature, and builds the router around the fragment and
 * two error handlers. It also hands the hosting fragment to the close-shift screen as its Host
 * callback.
 */
package ru.gardetra.retail.cashboxes.ui.open_close_shift.close.di

import dagger.Module
import dagger.Provides
import javax.inject.Named
import ru.gardetra.retail.cashboxes.ui.host.presentation.view.HostFragment
import ru.gardetra.retail.cashboxes.ui.open_close_shift.close.contract.CloseShiftInteractor
import ru.gardetra.retail.cashboxes.ui.open_close_shift.close.contract.CloseShiftRouter
import ru.gardetra.retail.cashboxes.ui.open_close_shift.close.interactor.CloseShiftInteractorImpl
import ru.gardetra.retail.cashboxes.ui.open_close_shift.close.view.CloseShiftFragment
import ru.gardetra.retail.cashboxes.ui.open_close_shift.close.view.CloseShiftRouterImpl
import ru.gardetra.retail.cashboxescommon.errors.ShiftErrorHandler
import ru.gardetra.retail.cashboxescommon.events.ControllerEventsProvider
import ru.gardetra.retail.cashboxescommon.repository.salemobile.ShiftKkmRepository
import ru.gardetra.retail.common.error.ErrorHandler
import ru.gardetra.sbis.review.decl.ReviewFeature

@Module
class CloseShiftModule {

    /**
     * The binding has no scope annotation, so Dagger creates a new interactor for each request.
     */
    @Provides
    fun provideInteractor(
        repository: ShiftKkmRepository,
        controllerEventsProvider: ControllerEventsProvider,
        reviewFeature: ReviewFeature
    ): CloseShiftInteractor =
        CloseShiftInteractorImpl(repository, controllerEventsProvider, reviewFeature)

    @Provides
    @Named("close_shift_router")
    fun provideRouter(
        fragment: CloseShiftFragment,
        errorHandler: ErrorHandler,
        shiftErrorHandler: ShiftErrorHandler
    ): CloseShiftRouter =
        CloseShiftRouterImpl(fragment, errorHandler, shiftErrorHandler)

    /**
     * Returning HostFragment as the Host compiles only because HostFragment implements
     * CloseShiftFragment.Host, so cancel callbacks reach the hosting screen.
     */
    @Provides
    fun provideCloseShiftHost(fragment: HostFragment): CloseShiftFragment.Host = fragment
}
