// Stand-in for the native core's attachments enum SignType (the core is not here; only the constant the records name).
package ru.gardetra.sbis.attachments.generated

enum class SignType {
    MINE
}
