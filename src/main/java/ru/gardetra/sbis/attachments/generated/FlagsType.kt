package ru.gardetra.sbis.attachments.generated

/**
 * Тип флагов
 */
enum class FlagsType {
    /** Признак загрузки PDF файла. */
    PDF_DOWNLOAD,

    /** Признак удаления локального файла. */
    LOCAL_FILE_DELETE,

    /** Признак удаления PDF файла. */
    LOCAL_PDF_FILE_DELETE,

    /** Признак загрузки оригинального файла. */
    FILE_DOWNLOAD,

    /** Признак применённого файла. */
    IS_APPLIED_FILE,

    /** Признак использования файла, загруженного с устройства. */
    FROM_DEVICE,

    /** Признак добавления вложения с диска. */
    FROM_DISK,

    /** Признак добавления вложения, из буфера обмена. */
    FROM_BUFFER,

    /** Признак дублирования при добавлении вложения. */
    ATTACH_DUBLICATE,

    /**
     * MAX stays last, so its ordinal, 9, equals the number of real flags; adding one above it
     * raises that number.
     */
    MAX
}
