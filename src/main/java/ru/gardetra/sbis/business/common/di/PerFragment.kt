package ru.gardetra.sbis.business.common.di

import javax.inject.Scope

/**
 * Скоуп зависимостей, которые живут, пока живет фрагмент.
 */
@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class PerFragment
