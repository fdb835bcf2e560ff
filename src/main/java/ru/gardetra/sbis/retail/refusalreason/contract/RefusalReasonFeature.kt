/*
 * Supplies refusal-reason screens through RefusalReasonFragmentProvider; the cancels getter and
 * the returns getter each build a fresh RefusalReasonFragment via newInstance on every call.
 */
package ru.gardetra.sbis.retail.refusalreason.contract

import androidx.fragment.app.Fragment

import ru.gardetra.sbis.retail.refusalreason.RefusalReasonFragment
import ru.gardetra.sbis.retail.settingscommon.feature.refusalreason.ui.RefusalReasonFragmentProvider

class RefusalReasonFeature : RefusalReasonFragmentProvider {

    override fun getCancelsFragment(): Fragment = RefusalReasonFragment.newInstance()

    override fun getReturnsFragment(): Fragment = RefusalReasonFragment.newInstance()
}
