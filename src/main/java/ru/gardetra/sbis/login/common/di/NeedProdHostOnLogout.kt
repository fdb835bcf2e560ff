package ru.gardetra.sbis.login.common.di

import javax.inject.Qualifier

/** Признак: при выходе вернуть рабочий хост. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class NeedProdHostOnLogout
