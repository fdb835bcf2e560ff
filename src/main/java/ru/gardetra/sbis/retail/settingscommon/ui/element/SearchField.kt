package ru.gardetra.sbis.retail.settingscommon.ui.element

import androidx.databinding.ObservableBoolean

/**
 * Вкладка настроек со строкой поиска.
 */
interface SearchField {

    /** Видимость строки поиска. */
    fun showSearchField(): ObservableBoolean
}
