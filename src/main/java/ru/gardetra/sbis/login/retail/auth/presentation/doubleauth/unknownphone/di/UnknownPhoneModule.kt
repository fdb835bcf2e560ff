package ru.gardetra.sbis.login.retail.auth.presentation.doubleauth.unknownphone.di

import dagger.Module

/**
 * Модуль диалога [ru.gardetra.sbis.login.retail.auth.presentation.doubleauth.unknownphone.UnknownPhoneDialogFragment].
 */
@Module
class UnknownPhoneModule
