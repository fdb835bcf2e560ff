/*
 * Implements CurrentWorkplaceFragmentProvider by returning a new CurrentWorkplaceFragment on each
 * call, with no arguments and no shared state.
 */
package ru.gardetra.sbis.retail.currentworkplace.ui

import androidx.fragment.app.Fragment
import ru.gardetra.sbis.retail.settingscommon.feature.currentworkplace.ui.CurrentWorkplaceFragmentProvider

internal object CurrentWorkplaceFragmentProviderImpl : CurrentWorkplaceFragmentProvider {

    override fun createCurrentWorkplaceFragment(): Fragment = CurrentWorkplaceFragment()
}
