// Stand-in for the cloud price synchronization: the price lists are kept on this machine by the
// native core's stand-ins, so there is nothing to fetch; the call is only logged.
package ru.gardetra.sbis.retail_decl.cashboxes

import timber.log.Timber

object LocalPricingSynchronizeFeature : PricingSynchronizeFeature {

    override fun startPricingSynchronization() {
        Timber.d("Синхронизация цен: цены хранятся локально")
    }
}
