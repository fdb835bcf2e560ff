/*
 * Holds an image link and a help link as mutable strings that default to empty. The second
 * constructor sets both, and toString prints them inside braces.
 */
package ru.gardetra.sbis.presto.g

class PrestoDevicesMFPStaticData() {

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
     * Ссылка справки
     */
    var helpUrl: String = ""

    override fun toString(): String {
        var output = "PrestoDevicesMFPStaticData{"
        output += "imageUrl=" + this.imageUrl
        output += ",helpUrl=" + this.helpUrl
        output += "}"
        return output
    }
}
