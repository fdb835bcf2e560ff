/*
 * Wraps a single optional value of any type, defaulting to null.
 */
package ru.gardetra.retail.cashboxescommon.model

data class ItemResult<T>(
        val data: T? = null
)
