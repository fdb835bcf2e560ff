/*
 * Shared constants: catalog page size, metadata total key, whole-catalog id.
 */
@file:JvmName("CatalogInteractorKt")

package ru.gardetra.retail.cashboxescommon.interactor

internal const val DEFAULT_PAGE_SIZE_CATALOG = 3

internal const val TOTAL_KEY = "total"

const val WHOLE_CATALOG_ID: Long = -1
