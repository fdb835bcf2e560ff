// Stand-in for the cloud's access rights check of the signed-in user (rights are not here): it reads the one
// in-memory record of the user's rights, catalog.generated.CatalogAccessRights.
package ru.gardetra.retail.cashboxescommon

import javax.inject.Inject
import ru.gardetra.sbis.catalog.generated.CatalogAccessRights

/** Право кассира видеть остатки товаров. */
class CashierBalancesPermissionChecker @Inject constructor() {
    val permissionGranted: Boolean get() = CatalogAccessRights.instance().canViewStockBalances
}
