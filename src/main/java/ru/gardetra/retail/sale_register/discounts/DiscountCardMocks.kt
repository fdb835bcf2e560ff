/*
 * Holds one fixed image URL, exposed as a read-only property.
 */
package ru.gardetra.retail.sale_register.discounts

object DiscountCardMocks {

    /**
     * A getter returns the same constant string on every access.
     */
    val mockImageUrl: String
        get() = "http://mockups.example/carry_sheme/images/%D0%BF%D0%B0%D0%BD%D0%B5%D0%BB%D1%8C_%D1%81%D0%BA%D0%B8%D0%B4%D0%BA%D0%B8_%D1%83%D0%B7%D0%BA%D0%B0%D1%8F/regen/u83.jpg"

}
