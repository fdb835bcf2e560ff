package ru.gardetra.sbis.catalog_screens

/** Интерфейс "владельца" [CatalogScreenSingletonComponent]. */
interface CatalogScreenSingletonComponentHolder {
    /**
     * @see CatalogScreenSingletonComponent
     */
    fun getCatalogScreenSingletonComponent(): CatalogScreenSingletonComponent
}
