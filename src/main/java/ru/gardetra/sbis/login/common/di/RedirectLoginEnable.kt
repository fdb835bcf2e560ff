package ru.gardetra.sbis.login.common.di

import javax.inject.Qualifier

/** Признак: открывать экран входа, когда сессия закрыта. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class RedirectLoginEnable
