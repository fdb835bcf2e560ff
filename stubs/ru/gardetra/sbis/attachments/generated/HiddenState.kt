// Stand-in for the native core's attachments enum HiddenState (the core is not here; no caller reads its values).
package ru.gardetra.sbis.attachments.generated

enum class HiddenState
