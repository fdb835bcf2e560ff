package ru.gardetra.sbis.attachments.generated

import java.util.ArrayList
import java.util.UUID

/**
 * Filter passed to SignInfo.list and SignInfo.refresh. Every field is mutable, so one instance can
 * be adjusted and reused between calls. The lists are stored as given, not copied, so later
 * changes to them show up in the filter.
 */
class SignFilter(
        /**
         * Идентификаторы.
         */
        var ids: ArrayList<Long>,
        /**
         * UUID'ы.
         */
        var uuids: ArrayList<UUID>,
        /**
         * UUID'ы, которые не должны попасть в результирующий список.
         */
        var notUuids: ArrayList<UUID>,
        /**
         * UUID редакций, подпись которых требуется получить.
         */
        var redIds: ArrayList<UUID>,
        /**
         * Данные автора подписи.
         */
        var signer: String?,
        /**
         * Серийный номер.
         */
        var serialNumber: String?,
        /**
         * Отпечаток.
         */
        var thumbprint: String?,
        /**
         * Идентификатор локальной сущности из sbisdisk.
         */
        var sbisDiskId: String?,
        /**
         * Идентификаторы диск клауда.
         */
        var diskUUID: ArrayList<String>,
        /**
         * Признак, сохранена ли подпись в ss.
         */
        var inSS: Short?,
        /**
         * Название объекта.
         */
        var objectName: String?,
        /**
         * Признак синхронизации.
         */
        var syncState: Short?,
        /**
         * Параметры навигации.
         */
        var nav: Navigation,
        /**
         * Признак, что последующая выборка должна быть запрошена с сервера.
         */
        var cloudSync: Boolean) {

    /**
     * Empty filter: all lists empty, every nullable field null, a default Navigation and cloudSync
     * false.
     */
    constructor () : this(ArrayList<Long>(), ArrayList<UUID>(), ArrayList<UUID>(), ArrayList<UUID>(), null, null, null, null, ArrayList<String>(), null, null, null, Navigation(), false)

    /**
     * Lists fields in declaration order, with null fields printed as "null". An empty filter
     * starts "SignFilter{ids=[],uuids=[],notUuids=[]," and ends ",cloudSync=false}".
     */
    override fun toString(): String {
        var s = "SignFilter{"
        s += "ids=" + ids
        s += ",uuids=" + uuids
        s += ",notUuids=" + notUuids
        s += ",redIds=" + redIds
        s += ",signer=" + signer
        s += ",serialNumber=" + serialNumber
        s += ",thumbprint=" + thumbprint
        s += ",sbisDiskId=" + sbisDiskId
        s += ",diskUUID=" + diskUUID
        s += ",inSS=" + inSS
        s += ",objectName=" + objectName
        s += ",syncState=" + syncState
        s += ",nav=" + nav
        s += ",cloudSync=" + cloudSync
        return "$s}"
    }
}
