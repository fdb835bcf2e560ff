package ru.gardetra.sbis.retail_app.utils

import android.app.Activity
import android.app.Application
import timber.log.Timber

/**
 * Возвращает [Application] Активити если оно является T, иначе null
 *
 * @return T возвращаемый тип
 */
inline fun <reified T> Activity.getApplicationAs(): T? =
    application.takeIf { it is T } as? T
        ?: let {
            // Reached only when the cast fails; the error is logged and null returned.
            Timber.e("Попытка приведения Application класса к ${T::class.java.canonicalName}, которым он не является")
            null
        }
