/*
 * Subscriber base for DataRefreshedRedactionEvent; subclasses implement onEvent, and getName and
 * name return the same constructor-given name.
 */
package ru.gardetra.sbis.attachments.generated

import java.util.HashMap

abstract class DataRefreshedRedactionCallback @JvmOverloads constructor(private val name: String = "") {
    fun getName(): String {
        return name
    }

    fun name(): String {
        return name
    }

    abstract fun onEvent(data: HashMap<String, String>)

    companion object
}
