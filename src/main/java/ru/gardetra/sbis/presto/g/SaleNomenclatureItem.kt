/*
 * Holds one of two payloads, a guest or a position, as a tagged variant. storedType 0 or 1 marks
 * which field is live, and each typed getter throws when the tag differs. setValue clears both
 * fields and then assigns through a setter, which sets the tag. equals and hashCode compare the
 * tag and the active payload.
 */
package ru.gardetra.sbis.presto.g

class SaleNomenclatureItem {

    val type: Int?
        get() = storedType

    /**
     * Reads the live field by its tag, so it never trips the getters' mismatch check; an unset
     * item yields null.
     */
    val value: Any?
        get() = when (storedType) {
            0 -> fieldSaleNomenclatureItemGuest
            1 -> fieldSaleNomenclatureItemPosition
            else -> null
        }

    var storedType: Int? = null

    var fieldSaleNomenclatureItemGuest: SaleNomenclatureItemGuest? = null
        get() = if (storedType == 0) {
            field
        } else throw Exception("Variant type mismatch")
        set(value) {
            storedType = 0
            field = value
        }

    var fieldSaleNomenclatureItemPosition: SaleNomenclatureItemPosition? = null
        get() = if (storedType == 1) {
            field
        } else throw Exception("Variant type mismatch")
        set(value) {
            storedType = 1
            field = value
        }

    fun clear() {
        fieldSaleNomenclatureItemGuest = null
        fieldSaleNomenclatureItemPosition = null
        // The setters above change the stored type, so reset it last
        storedType = null
    }

    override fun equals(other: Any?): Boolean {
        return other is SaleNomenclatureItem && type == other.type && value == other.value
    }

    override fun hashCode(): Int {
        // An empty item hashes to 0, and so does a guest item with a null payload, since 31 * 0 +
        // 0 = 0.
        return 31 * (type ?: 0) + (value?.hashCode() ?: 0)
    }

    fun isOfType(type: Int): Boolean {
        return storedType != null && this.storedType == type
    }

    val isSaleNomenclatureItemGuest: Boolean
        get() = isOfType(0)

    val isSaleNomenclatureItemPosition: Boolean
        get() = isOfType(1)

    fun setValue(value: SaleNomenclatureItemGuest) {
        clear()
        fieldSaleNomenclatureItemGuest = value
    }

    fun setValue(value: SaleNomenclatureItemPosition) {
        clear()
        fieldSaleNomenclatureItemPosition = value
    }

    companion object {
        const val saleNomenclatureItemGuest = 0
        const val saleNomenclatureItemPosition = 1
    }

}
