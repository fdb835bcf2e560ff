package ru.gardetra.sbis.retail.workplaces.contract

import androidx.fragment.app.Fragment

/**
 * Внешние зависимости рабочих мест.
 */
interface WorkplacesDependency {

    /** Настройки текущего рабочего места (того, к которому подключен этот компьютер). */
    fun getCurrentWorkplaceFragment(): Fragment
}
