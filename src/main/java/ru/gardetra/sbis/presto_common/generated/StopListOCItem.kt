/*
 * Tagged union that holds either a Date or a StopListOCItemPosition, with the variant named by the
 * integer constants in the companion. storedType records the current variant: assigning either
 * field switches the tag, and reading the field of the other variant throws. setValue calls clear
 * first, and equals and hashCode compare both the tag and the current payload.
 */
package ru.gardetra.sbis.presto_common.generated

class StopListOCItem
{

    val type: Int?
        get() = storedType

    val value: Any?
        get() = when(storedType) {
            date -> fieldDate
            stopListOCItemPosition -> fieldStopListOCItemPosition
            else -> null
        }


    var storedType : Int? = null

    // Reading a field of the other variant type fails
    var fieldDate : java.util.Date? = null
        get() {
            if (storedType != date) {
                throw Exception("Variant type mismatch")
            } else {
                return field
            }
        }
        set(value) {
            // The tag changes even when null is assigned, so after fieldDate = null, isDate()
            // returns true.
            storedType = StopListOCItem.date
            field = value
        }

    var fieldStopListOCItemPosition : StopListOCItemPosition? = null
        get() {
            if (storedType != stopListOCItemPosition) {
                throw Exception("Variant type mismatch")
            } else {
                return field
            }
        }
        set(value) {
            storedType = StopListOCItem.stopListOCItemPosition
            field = value
        }
    

    fun clear()
    {
        fieldDate = null
        fieldStopListOCItemPosition = null
        // The setters above change the stored type, so reset it last
        storedType = null
    }

    fun isDate(): Boolean {
        return isOfType(date)
    }

    fun isOfType(type: Int): Boolean {
        // A null tag means the item is empty, and an empty item matches no type, including 0.
        return storedType != null && (storedType as Int) == type
    }

    fun isStopListOCItemPosition(): Boolean {
        return isOfType(stopListOCItemPosition)
    }

    fun setValue(value: java.util.Date) {
        clear()
        fieldDate = value
    }

    fun setValue(value: StopListOCItemPosition) {
        clear()
        fieldStopListOCItemPosition = value
    }

    override fun equals(other: Any?) =
            (other is StopListOCItem) && type == other.type && value == other.value

    // An empty item hashes to 0. A Date variant hashes to 31*0 + date.hashCode(), and a position
    // variant to 31*1 + position.hashCode().
    override fun hashCode() = 31 * (type ?: 0) + (value?.hashCode() ?: 0)

    companion object {
        const val date = 0
        const val stopListOCItemPosition = 1
        
    }
    
}
