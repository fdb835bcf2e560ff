// Stand-in for the cloud's access rights check of the signed-in user (rights are not here): the local user owns
// the account, so the right to see stock balances is granted.
package ru.gardetra.retail.cashboxescommon

import javax.inject.Inject

/** Право кассира видеть остатки товаров. */
class CashierBalancesPermissionChecker @Inject constructor() {
    val permissionGranted: Boolean = true
}
