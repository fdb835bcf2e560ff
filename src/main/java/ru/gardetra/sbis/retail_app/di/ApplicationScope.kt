package ru.gardetra.sbis.retail_app.di

import javax.inject.Scope

/**
 * Время жизни приложения.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ApplicationScope
