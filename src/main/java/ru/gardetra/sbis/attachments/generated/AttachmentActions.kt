package ru.gardetra.sbis.attachments.generated

/**
 * Действия, которые поддерживаются при работе с вложением
 */
public enum class AttachmentActions {
    /**
     * Reordering these entries changes their ordinal values.
     */
    VIEW_DETAILS,
    VIEW_LINK,
    VIEW_REDACTIONS,
    VIEW_ACCESS_RIGHTS,
    DISCUSS,
    OPEN,
    DOWNLOAD,
    SHARE,
    DOWNLOAD_PDF_WITH_STAMP,
    SIGN,
    RENAME,
    REMOVE,
    MOVE,
    VIEW_WITH_WATER_SIGN
}
