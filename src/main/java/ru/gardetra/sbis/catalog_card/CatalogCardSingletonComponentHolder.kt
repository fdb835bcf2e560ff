package ru.gardetra.sbis.catalog_card

/** Интерфейс "владельца" [CatalogCardSingletonComponent]. */
interface CatalogCardSingletonComponentHolder {
    /**
     * @see CatalogCardSingletonComponent
     */
    fun getCatalogCardSingletonComponent(): CatalogCardSingletonComponent
}
