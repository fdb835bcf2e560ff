package ru.gardetra.sbis.login.retail.di

import ru.gardetra.sbis.login.common.di.BaseLoginSingletonComponent
import ru.gardetra.sbis.login.retail.RetailAuthPlugin

/**
 * Зависимость, предоставляющая [RetailLoginSingletonComponent].
 * Используется _только_ в зависимых фича модулях.
 * */
object RetailLoginSingletonComponentProvider {
    /** @SelfDocumented */
    fun get(): BaseLoginSingletonComponent {
        // Callers get the component typed as the base interface, so only
        // BaseLoginSingletonComponent members are visible to them.
        return RetailAuthPlugin.singletonComponent
    }
}
