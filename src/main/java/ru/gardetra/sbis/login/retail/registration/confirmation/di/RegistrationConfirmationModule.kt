package ru.gardetra.sbis.login.retail.registration.confirmation.di

import dagger.Module

/**
 * Модуль диалога подтверждения регистрации.
 */
@Module
class RegistrationConfirmationModule
