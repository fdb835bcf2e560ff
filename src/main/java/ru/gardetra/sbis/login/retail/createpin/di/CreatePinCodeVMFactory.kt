/*
 * ViewModelProvider factory that builds CreatePinCodeViewModel from its four injected
 * dependencies, with one factory per BlockScreenFeatureScope.
 */
package ru.gardetra.sbis.login.retail.createpin.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import javax.inject.Inject

import ru.gardetra.sbis.common.rx.RxBus
import ru.gardetra.sbis.common.util.ResourceProvider
import ru.gardetra.sbis.login.retail.createpin.presentation.view.CreatePinCodeRouter
import ru.gardetra.sbis.login.retail.createpin.presentation.viewmodel.CreatePinAutomate
import ru.gardetra.sbis.login.retail.createpin.presentation.viewmodel.CreatePinCodeViewModel
import ru.gardetra.sbis.login.retail.utils.BlockScreenFeatureScope

/**
 * Фабрика для [CreatePinCodeViewModel].
 */
@BlockScreenFeatureScope
class CreatePinCodeVMFactory @Inject constructor(
        private val createPinAutomate: CreatePinAutomate,
        private val rxBus: RxBus,
        private val resourceProvider: ResourceProvider,
        private val router: CreatePinCodeRouter
) : ViewModelProvider.Factory {

    /**
     * The requested class is not consulted and the cast to the erased T is unchecked, so a request
     * for any other class would fail only where the result is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = CreatePinCodeViewModel(
            createPinAutomate, rxBus, resourceProvider, router
    ) as T
}
