package ru.gardetra.sbis.retail.settingscommon.feature.refusalreason.ui

import androidx.fragment.app.Fragment
import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Экраны причин отказа: для отмены чека и для возврата.
 */
interface RefusalReasonFragmentProvider : Feature {

    fun getCancelsFragment(): Fragment

    fun getReturnsFragment(): Fragment
}
