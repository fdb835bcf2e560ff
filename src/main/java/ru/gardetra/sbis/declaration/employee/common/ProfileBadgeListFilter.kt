/*
 * Defines the filters for an employee's badge list. Each filter carries a string resource, which
 * is also its EntitledItem title.
 */
package ru.gardetra.sbis.declaration.employee.common

import androidx.annotation.StringRes
import ru.gardetra.sbis.declaration.R
import ru.gardetra.sbis.declaration.model.type.EntitledItem

/**
 * Фильтры бейджей сотрудника.
 */
enum class ProfileBadgeListFilter(@StringRes val textRes: Int) : EntitledItem {

    ALL(R.string.declaration_alien_profile_badge_list_all),
    ACTUAL(R.string.declaration_alien_profile_badge_list_actual);

    /**
     * Returns the constructor's resource, so the title and text always match.
     */
    override val titleRes: Int
        get() = textRes

}
