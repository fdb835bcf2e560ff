// Stand-in for the native core's pricing binding: the page of a price list's nomenclature, the same type as the search answer.
package ru.gardetra.sbis.pricing.generated

typealias ListResultOfPricelistNomenclatureModelMapOfStringString = PricelistNomenclatureListResult
