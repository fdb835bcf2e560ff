package ru.gardetra.sbis.login.retail.auth.presentation.host.router

/**
 * Навигация к настройкам приложения с экранов входа.
 */
interface AppSettingsRouter
