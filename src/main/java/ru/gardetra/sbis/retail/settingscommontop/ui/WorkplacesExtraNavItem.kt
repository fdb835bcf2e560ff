package ru.gardetra.sbis.retail.settingscommontop.ui

import androidx.annotation.StringRes

import ru.gardetra.sbis.retail.settingscommontop.R

/**
 * Доступные значения меню навигации второго тулбара фрагмента рабочих мест
 *
 * @property WORKPLACE значение меню рабочих мест
 * @property EXTRA_SETTINGS дополнительные настройки
 */
enum class WorkplacesExtraNavItem(
    @StringRes
    val titleRes: Int,
    var isSelected: Boolean = false,
    var isPreviousSelected: Boolean = false,
    var itemWidth: Int = 0,
    var isWidthSet: Boolean = false,
) {
    /**
     * WORKPLACE starts selected, matching index 0 set in WorkplacesHostFragment.init. These vars
     * live on enum singletons, so changes persist across fragment instances.
     */
    WORKPLACE(
        titleRes = R.string.retail_settings_common_top_workplace,
        isSelected = true,
    ),
    EXTRA_SETTINGS(
        titleRes = R.string.retail_settings_common_top_additional_settings,
        isPreviousSelected = true,
    ),
}
