/*
 * Subclasses implement onEvent to receive a name and string map; name() returns the constructor
 * value.
 */
package ru.gardetra.sbis.attachments.generated

import java.util.HashMap

public abstract class AttachmentEventCallback(
    public val name: String = ""
) {
    public fun name(): String = name

    public abstract fun onEvent(name: String, v: HashMap<String, String>): Unit

    public companion object
}
