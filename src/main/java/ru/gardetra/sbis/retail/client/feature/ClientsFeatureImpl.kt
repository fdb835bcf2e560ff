/*
 * Implements ClientsFeature by creating a new fragment on every call: either the choose-mode
 * client list or the host of the clients section.
 */
package ru.gardetra.sbis.retail.client.feature

import androidx.fragment.app.Fragment
import ru.gardetra.sbis.retail.client.presentation.host.ClientsHostFragment
import ru.gardetra.sbis.retail.client.presentation.list.ClientListFragment

internal class ClientsFeatureImpl : ClientsFeature {

    override fun clientListChooseFragment(): Fragment = ClientListFragment.newInstanceForChoose()

    override fun createClientsHostFragment(): Fragment = ClientsHostFragment()
}
