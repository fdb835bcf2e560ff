package ru.gardetra.sbis.common.util.di

import javax.inject.Scope

/**
 * Скоуп зависимостей, которые живут, пока живет приложение.
 */
@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class PerApp
