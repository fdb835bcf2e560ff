package ru.gardetra.sbis.login.retail.auth.presentation.doubleauth.phoneconfirmation.di

import dagger.Module

/**
 * Модуль диалога [ru.gardetra.sbis.login.retail.auth.presentation.doubleauth.phoneconfirmation.PhoneConfirmationDialogFragment].
 */
@Module
class PhoneConfirmationModule
