/*
 * Parcelable link details, a url string and a public-availability flag, compared and hashed by
 * value.
 */
package ru.gardetra.sbis.attachments.generated

import android.os.Parcel
import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Реквизиты вложения по ссылке
 *
 * объект Ссылка
 *
 */
@Parcelize
class LinkInfo(
        /** Адрес ссылки */
        var url: String,
        /** Признак, что ссылка находится в общем доступе. */
        var publiclyAvailable: Boolean
) : Parcelable {
    companion object Parceler : Parcelable.Creator<LinkInfo> {
        override fun createFromParcel(parcel: Parcel): LinkInfo {
            return LinkInfo(parcel)
        }

        override fun newArray(size: Int): Array<LinkInfo?> {
            return arrayOfNulls(size)
        }
    }

    constructor() : this("", false)

    /**
     * Reads url first and then the flag byte, where any nonzero byte means true; a null string
     * makes the !! throw NullPointerException.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readByte() != 0.toByte()
    )

    override fun equals(other: Any?): Boolean {
        return other is LinkInfo &&
                url == other.url &&
                publiclyAvailable == other.publiclyAvailable
    }

    /**
     * Mixes the same two fields that equals compares, so equal links hash alike; for example, url
     * "a" (hash 97) with true (hash 1231) gives 31*17+97 = 624, then 31*624+1231 = 20575.
     */
    override fun hashCode(): Int {
        var __h = 17
        __h = 31 * __h + url.hashCode()
        __h = 31 * __h + publiclyAvailable.hashCode()
        return __h
    }

    override fun toString(): String {
        return "LinkInfo{url=$url,publiclyAvailable=$publiclyAvailable}"
    }
}
