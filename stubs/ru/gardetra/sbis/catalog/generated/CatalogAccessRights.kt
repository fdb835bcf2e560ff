// Stand-in for the access rights the cloud gives the signed-in user on the catalogue (no server here): kept in memory.
package ru.gardetra.sbis.catalog.generated

/**
 * Права пользователя на каталог. Локальному пользователю просмотр остатков разрешён.
 */
class CatalogAccessRights private constructor() {

    /** Просмотр остатков на складе. */
    @Volatile
    var canViewStockBalances: Boolean = true

    companion object {
        private val INSTANCE = CatalogAccessRights()

        @JvmStatic
        fun instance(): CatalogAccessRights = INSTANCE
    }
}
