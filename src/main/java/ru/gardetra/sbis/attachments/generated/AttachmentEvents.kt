package ru.gardetra.sbis.attachments.generated

/**
 * CPP attachment module event names and parameters
 */
class AttachmentEvents {

    /**
     * The class holds no state, so this always prints "AttachmentEvents{}".
     */
    override fun toString(): String {
        return "AttachmentEvents{" + "}"
    }

    /**
     * Constants are plain string keys, and some repeat a value: ON_READ_ATTACHMENT_ATTACH_ID and
     * REDACTIONS_SYNC_ATTACH_ID are both "AttachId", so one parameter map cannot tell the two
     * apart by key.
     */
    companion object {
        /**
         * Название события успешной загрузки информации о вложении.
         */
        const val ON_READ_ATTACHMENT_INFO_SUCCESS = "OnReadAttachmentInfoSuccess"
        /**
         * Название события ошибки загрузки информации о вложении.
         */
        const val ON_READ_ATTACHMENT_INFO_ERROR = "OnReadAttachmentInfoError"
        /**
         * Название события ошибки при чтении из БД.
         */
        const val ON_READ_ATTACHMENT_ERROR_CODE = "OnReadAttachmentErrorCode"
        /**
         * Название события ошибки сети при загрузке информации о вложении.
         */
        const val ON_READ_ATTACHMENT_NETWORK_ERROR = "NetworkError"
        /**
         * Название события фатальной ошибки RPC при обработке вложений.
         */
        const val ON_ATTACHMENTS_RPC_ERROR = "AttachmentsRpcError"
        /**
         * Имя события БЛ успешной привязки вложений к объекту
         */
        const val ON_ATTACH_SIGNED = "OnAttachSigned"
        /**
         * Ошибка при связывании вложений
         */
        const val ON_BIND_ATTACHMENTS_ERROR = "OnBindAttachmentsError"
        /**
         * Name of CPP params for success result
         */
        const val SIGNED_FILE_IDS = "SignedFileIds"
        /**
         * Name of CPP params for fail result
         */
        const val ERROR_CODE = "ErrorCode"
        /**
         * The fail result is described by this key together with ERROR_CODE.
         */
        const val ERROR_MESSAGE = "ErrorMessage"
        /**
         * Name of CPP events parameters
         */
        const val REDACTIONS_SYNC_ATTACH_ID = "AttachId"
        /**
         * Same string as ON_READ_ATTACHMENT_REDACTION_ID; changing one value without the other
         * splits two keys that now match.
         */
        const val SIGNS_SYNC_REDACTION_ID = "RedactionId"
        /**
         * Параметры события чтения информации о вложении.
         * Значение параметра с идентификатором вложения
         */
        const val ON_READ_ATTACHMENT_ATTACH_ID = "AttachId"
        /**
         * Параметры события чтения информации о вложении.
         * Значение параметра с локальным идентификатором вложения
         */
        const val ON_READ_ATTACHMENT_INT_ATTACH_ID = "IntAttachId"
        /**
         * Параметры события чтения информации о вложении.
         * Значение параметра с идентификатором редакции вложения
         */
        const val ON_READ_ATTACHMENT_REDACTION_ID = "RedactionId"
        /**
         * ID каталога
         */
        const val ATTACHMENT_REFRESH_CATALOG_ID = "CatalogId"
        /**
         * ID папки
         */
        const val ATTACHMENT_REFRESH_FOLDER_ID = "FolderId"
        /**
         * Код ошибки обновления данных под курсорами
         */
        const val ATTACHMENT_REFRESH_ERROR_CODE = "OnRefrashError"
    }
}
