package ru.gardetra.sbis.common.util

import androidx.databinding.Observable
import androidx.databinding.ObservableField

/**
 * [ObservableField] строки, который никогда не отдает null.
 */
open class ObservableString : ObservableField<String> {

    constructor(text: String = "") : super(text)

    /**
     * Строка, которая пересчитывается при изменении любой из [dependencies].
     */
    constructor(vararg dependencies: Observable) : super(*dependencies)

    override fun get(): String = super.get().orEmpty()
}
