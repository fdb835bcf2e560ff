package ru.gardetra.retail.cashboxescommon.search

/** Результат поиска по штрихкоду */
sealed class SearchByBarcodeResult
