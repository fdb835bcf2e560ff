/*
 * Mutable data holder for one stop-list entry being edited, and the type that
 * StopListEditModelBinding.getModel returns. Quantities are stored as a number plus a separate
 * unit string, the period has a required start and a nullable end, and the author is described by
 * name, optional position and avatar.
 */
package ru.gardetra.sbis.presto_common.generated

import java.util.ArrayList

class StopListEditModel(
        var name: String,
        var imageUris: ArrayList<String>,
        var missingFrom: java.util.Date,
        var missingTo: java.util.Date?,
        var initialQuantity: Double,
        var initialQuantityUnit: String,
        var balance: Double,
        var balanceUnit: String,
        var author: String,
        var reason: String?,
        var authorPosition: String?,
        var authorAvatar: SellerAvatar,
        var salePoints: ArrayList<SalePointItem>
) {
    /**
     * Only the start date and the avatar are required here: strings start empty, both numbers at
     * 0.0, missingTo, reason and authorPosition at null, and both lists empty.
     */
    constructor(missingFrom: java.util.Date, authorAvatar: SellerAvatar) : this("",arrayListOf(),missingFrom,null,0.0,"",0.0,"","",null,null,authorAvatar,arrayListOf())
    override fun toString(): String {
        var builder : StringBuilder = StringBuilder()
        // Fields print in declaration order as name=value separated by commas, and null fields
        // print as the text null. The class overrides neither equals nor hashCode, so two models
        // with equal fields still compare unequal.
        builder.append("StopListEditModel").append("{")
        .append("name=").append(name)
        .append(",").append("imageUris=").append(imageUris)
        .append(",").append("missingFrom=").append(missingFrom)
        .append(",").append("missingTo=").append(missingTo)
        .append(",").append("initialQuantity=").append(initialQuantity)
        .append(",").append("initialQuantityUnit=").append(initialQuantityUnit)
        .append(",").append("balance=").append(balance)
        .append(",").append("balanceUnit=").append(balanceUnit)
        .append(",").append("author=").append(author)
        .append(",").append("reason=").append(reason)
        .append(",").append("authorPosition=").append(authorPosition)
        .append(",").append("authorAvatar=").append(authorAvatar)
        .append(",").append("salePoints=").append(salePoints)
        .append("}")
        return builder.toString()
    }
}
