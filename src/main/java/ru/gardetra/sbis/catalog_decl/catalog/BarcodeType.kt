package ru.gardetra.sbis.catalog_decl.catalog

/**
 * Тип распознанного штрихкода.
 */
enum class BarcodeType {
    /** Пользовательский код, не штрихкод. */
    USER,

    /** Штрихкод не распознан. */
    INVALID,

    EAN8,

    EAN13
}
