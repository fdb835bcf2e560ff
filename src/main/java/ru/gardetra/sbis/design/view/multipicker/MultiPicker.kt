package ru.gardetra.sbis.design.view.multipicker

import android.content.Context
import android.widget.NumberPicker

import org.apache.commons.lang3.reflect.FieldUtils

import timber.log.Timber

/**
 * View, которой позволяет выбирать один из [displayedValues]
 */
internal class MultiPicker(context: Context) : NumberPicker(context) {

    init {
        // Убираем разделитель выделенного значения из NumberPicker
        try {
            // If the field cannot be found or written, the error is only logged and the picker
            // keeps its divider.
            val field = FieldUtils.getField(NumberPicker::class.java, "mSelectionDivider", true)
            field.set(this, null)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
}
