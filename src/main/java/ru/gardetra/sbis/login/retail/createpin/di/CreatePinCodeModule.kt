/*
 * Provides CreatePinCodeViewModel through a ViewModelProvider tied to the activity and the
 * injected factory, so the activity's ViewModelStore keeps the instance, which is cached once per
 * component scope.
 */
package ru.gardetra.sbis.login.retail.createpin.di

import androidx.lifecycle.ViewModelProvider

import dagger.Module
import dagger.Provides

import ru.gardetra.sbis.login.retail.createpin.presentation.view.CreatePinCodeActivity
import ru.gardetra.sbis.login.retail.createpin.presentation.viewmodel.CreatePinCodeViewModel
import ru.gardetra.sbis.login.retail.utils.BlockScreenFeatureScope

/**
 * Модуль для [CreatePinCodeComponent].
 */
@Module
class CreatePinCodeModule {

    @Provides
    @BlockScreenFeatureScope
    fun viewModel(activity: CreatePinCodeActivity, viewModelFactory: CreatePinCodeVMFactory): CreatePinCodeViewModel {
        return ViewModelProvider(activity, viewModelFactory)[CreatePinCodeViewModel::class.java]
    }
}
