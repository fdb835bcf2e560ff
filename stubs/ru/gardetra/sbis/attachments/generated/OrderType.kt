// Stand-in for the native core's attachments enum OrderType (the core is not here; no caller reads its values).
package ru.gardetra.sbis.attachments.generated

enum class OrderType
