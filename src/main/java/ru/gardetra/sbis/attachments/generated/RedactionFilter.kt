/*
 * Carries the filter criteria that Redaction's list, refresh and listMapByEventId receive and pass
 * on to native code. The class itself only stores these values and formats them as text. A caller
 * typically starts from the no-argument constructor and sets just the criteria it needs.
 */
package ru.gardetra.sbis.attachments.generated

import java.util.ArrayList
import java.util.UUID

/**
 * Every property is a var and every list is a mutable ArrayList, so a filter can be changed after
 * it is built. Unset scalar criteria are represented by null, while list criteria are empty rather
 * than null.
 */
class RedactionFilter(
        var ids: ArrayList<Long>,
        var uuids: ArrayList<UUID>,
        var notUuids: ArrayList<UUID>,
        var attachUuids: ArrayList<UUID>,
        var catalogIds: ArrayList<UUID>,
        var diskUUID: ArrayList<String>,
        var inSS: Short?,
        var notCatalogIds: ArrayList<UUID>,
        var extIds: ArrayList<String>,
        var cloudEventIds: ArrayList<Long>,
        var cloudIds: ArrayList<String>,
        var objectName: String?,
        var version: Int?,
        var isNecessary: Boolean?,
        var syncState: Short?,
        var flags: Short?,
        var noFlags: Short?,
        var isHidden: Boolean?,
        var useOrder: Boolean,
        var limitRedaction: Boolean,
        var nav: Navigation,
        var fileIds: ArrayList<String>,
        var noRequired: Boolean?,
        var hiddenState: HiddenState?)
{
    /**
     * Joins the fields in constructor order by repeated string concatenation, with lists printed
     * through ArrayList.toString. A default filter therefore begins
     * "RedactionFilter{ids=[],uuids=[]," and shows inSS=null wherever a nullable field is unset.
     */
    override fun toString(): String {
        var str = "RedactionFilter{"
        str += ("ids=" + ids)
        str += (",uuids=" + uuids)
        str += (",notUuids=" + notUuids)
        str += (",attachUuids=" + attachUuids)
        str += (",catalogIds=" + catalogIds)
        str += (",diskUUID=" + diskUUID)
        str += (",inSS=" + inSS)
        str += (",notCatalogIds=" + notCatalogIds)
        str += (",extIds=" + extIds)
        str += (",cloudEventIds=" + cloudEventIds)
        str += (",cloudIds=" + cloudIds)
        str += (",objectName=" + objectName)
        str += (",version=" + version)
        str += (",isNecessary=" + isNecessary)
        str += (",syncState=" + syncState)
        str += (",flags=" + flags)
        str += (",noFlags=" + noFlags)
        str += (",isHidden=" + isHidden)
        str += (",useOrder=" + useOrder)
        str += (",limitRedaction=" + limitRedaction)
        str += (",nav=" + nav)
        str += (",fileIds=" + fileIds)
        str += (",noRequired=" + noRequired)
        str += (",hiddenState=" + hiddenState)
        str += "}"
        return str
    }

    /**
     * Defaults are empty lists, null for every nullable field, useOrder true, limitRedaction false
     * and a fresh Navigation(), so only the two flags and nav start with concrete values.
     */
    constructor() : this(
            ArrayList<Long>(),
            ArrayList<UUID>(),
            ArrayList<UUID>(),
            ArrayList<UUID>(),
            ArrayList<UUID>(),
            ArrayList<String>(),
            null,
            ArrayList<UUID>(),
            ArrayList<String>(),
            ArrayList<Long>(),
            ArrayList<String>(),
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            true,
            false,
            Navigation(),
            ArrayList<String>(),
            null,
            null
    )
}
