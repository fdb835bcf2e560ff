package ru.gardetra.sbis.login.common.utils

import javax.inject.Scope

/** Одна зависимость на экземпляр фрагмента. */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class FragmentScope
