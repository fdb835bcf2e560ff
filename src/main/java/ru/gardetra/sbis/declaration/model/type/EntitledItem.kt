package ru.gardetra.sbis.declaration.model.type

import androidx.annotation.StringRes

/**
 * Элемент с заголовком из строкового ресурса (например, пункт фильтра).
 */
interface EntitledItem {

    @get:StringRes
    val titleRes: Int
}
