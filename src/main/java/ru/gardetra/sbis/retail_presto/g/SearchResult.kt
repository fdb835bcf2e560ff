/*
 * Carries the outcome of a SearchFacade search: an optional list result of pricelist
 * nomenclatures, an optional list of clients with cards, and a haveMore flag. The empty
 * constructor sets both lists to null and haveMore to false, so readers of a default result see
 * null lists rather than empty ones and must check for null before use.
 */
package ru.gardetra.sbis.retail_presto.g

import ru.gardetra.sbis.pricing.generated.ListResultOfPricelistNomenclatureModelMapOfStringString

/**
 * Class SearchResult
 */
class SearchResult {
    var foundNomenclatures: ListResultOfPricelistNomenclatureModelMapOfStringString?
    var foundCardsWithClients: ArrayList<ModelClientWithCard>?
    var haveMore: Boolean

    /**
     * Constructor from field values
     */
    constructor(foundNomenclatures: ListResultOfPricelistNomenclatureModelMapOfStringString?, foundCardsWithClients: ArrayList<ModelClientWithCard>?, haveMore: Boolean) {
        this.foundNomenclatures = foundNomenclatures
        this.foundCardsWithClients = foundCardsWithClients
        this.haveMore = haveMore
    }

    /**
     * Empty constructor
     */
    constructor() : this(null, null, false)

    override fun toString(): String {
        var s = "SearchResult{"
        s += "foundNomenclatures=$foundNomenclatures"
        s += ",foundCardsWithClients=$foundCardsWithClients"
        s += ",haveMore=$haveMore"
        s += "}"
        return s
    }
}
