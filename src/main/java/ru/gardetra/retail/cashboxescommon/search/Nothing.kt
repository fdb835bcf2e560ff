/*
 * Singleton search-by-barcode result that carries no data at all.
 */
package ru.gardetra.retail.cashboxescommon.search

object Nothing : SearchByBarcodeResult()
