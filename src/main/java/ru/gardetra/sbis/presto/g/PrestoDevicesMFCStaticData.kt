/*
 * Holds two link strings, an image link and a help link, in a mutable object; both start empty,
 * the two-argument constructor sets both, and toString lists them in braces.
 */
package ru.gardetra.sbis.presto.g

class PrestoDevicesMFCStaticData() {

    constructor(
        imageUrl: String,
        helpUrl: String
    ) : this() {
        this.imageUrl = imageUrl
        this.helpUrl = helpUrl
    }

    /**
     * Ссылка на изображение
     */
    var imageUrl: String = ""

    /**
     * Ссылка на справку
     */
    var helpUrl: String = ""

    override fun toString(): String {
        var output = "PrestoDevicesMFCStaticData{"
        output += "imageUrl=" + this.imageUrl
        output += ",helpUrl=" + this.helpUrl
        output += "}"
        return output
    }
}
