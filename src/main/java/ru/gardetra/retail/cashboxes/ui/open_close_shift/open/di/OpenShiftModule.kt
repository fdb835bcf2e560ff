/*
 * Binds OpenShiftInteractor to OpenShiftInteractorImpl built on ShiftKkmApi. With no scope
 * annotation, each request creates a new interactor.
 */
package ru.gardetra.retail.cashboxes.ui.open_close_shift.open.di

import dagger.Module
import dagger.Provides
import ru.gardetra.retail.cashboxes.ui.open_close_shift.open.contract.OpenShiftInteractor
import ru.gardetra.retail.cashboxes.ui.open_close_shift.open.interactor.OpenShiftInteractorImpl
import ru.gardetra.retail.cashboxescommon.controller.salemobile.ShiftKkmApi

@Module
class OpenShiftModule {

    @Provides
    fun provideInteractor(api: ShiftKkmApi): OpenShiftInteractor = OpenShiftInteractorImpl(api)
}
