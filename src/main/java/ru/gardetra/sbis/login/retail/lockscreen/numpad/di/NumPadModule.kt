/*
 * Provides the lock screen's view model as the NumPadListener, so presses injected into
 * NumPadFragment reach its onDigit, onErase and onReset directly.
 */
package ru.gardetra.sbis.login.retail.lockscreen.numpad.di

import dagger.Module
import dagger.Provides
import ru.gardetra.sbis.login.retail.lockscreen.main.presentation.viewmodel.LockScreenFragmentContract
import ru.gardetra.sbis.login.retail.lockscreen.numpad.presentation.NumPadListener

/**
 * Модуль клавиатуры экрана блокировки: нажатия получает view model экрана.
 */
@Module
class NumPadModule {

    @Provides
    fun provideListener(viewModel: LockScreenFragmentContract.ViewModel): NumPadListener = viewModel
}
