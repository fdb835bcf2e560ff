package ru.gardetra.sbis.catalog_decl.catalog

import javax.inject.Inject

/** Даёт UUID номенклатуры при смене её типа. */
class CatalogItemProvider @Inject constructor()
