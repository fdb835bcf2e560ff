package ru.gardetra.sbis.catalog_card

/**
 * Компонент карточки номенклатуры на всё приложение. Экранам Ритейла из него ничего не нужно.
 */
class CatalogCardSingletonComponent
