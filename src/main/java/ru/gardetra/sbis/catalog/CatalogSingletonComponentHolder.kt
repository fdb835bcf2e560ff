package ru.gardetra.sbis.catalog

import ru.gardetra.sbis.catalog_card.CatalogCardSingletonComponentHolder
import ru.gardetra.sbis.catalog_screens.CatalogScreenSingletonComponentHolder

/** Интерфейс "владельца" [CatalogSingletonComponent]. */
interface CatalogSingletonComponentHolder : CatalogScreenSingletonComponentHolder,
    CatalogCardSingletonComponentHolder {

    /**
     * @see CatalogSingletonComponent
     */
    fun getCatalogSingletonComponent(): CatalogSingletonComponent
}
