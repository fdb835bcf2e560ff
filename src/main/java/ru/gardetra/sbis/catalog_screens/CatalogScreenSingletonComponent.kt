package ru.gardetra.sbis.catalog_screens

/**
 * Компонент экранов каталога на всё приложение. Экранам Ритейла из него ничего не нужно.
 */
class CatalogScreenSingletonComponent
