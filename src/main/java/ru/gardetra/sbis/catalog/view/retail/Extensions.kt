package ru.gardetra.sbis.catalog.view.retail

import android.app.Activity
import androidx.fragment.app.Fragment

/**
 * @return Стандартное приложение, приведенное к нужному типу или [IllegalStateException], если не удалось.
 */
internal inline fun <reified T> Activity.requestApplicationAs(): T =
    this.application as? T ?: run {
        // The cast is checked against the reified T, so a mismatched application fails here.
        throw IllegalStateException("Application does not implementation ${T::class.java.canonicalName}")
    }

/**
 * @return Стандартное приложение, приведенное к нужному типу или [IllegalStateException], если не удалось.
 */
internal inline fun <reified T> Fragment.requestApplicationAs(): T =
    this.requireActivity().application as? T ?: run {
        throw IllegalStateException("Application does not implementation ${T::class.java.canonicalName}")
    }
