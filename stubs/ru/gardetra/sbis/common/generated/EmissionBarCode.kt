// Stand-in for the native core's binding of the barcode kind of issued documents (the core is not here).
package ru.gardetra.sbis.common.generated

/**
 * Вид штрихкода выпущенного документа (сертификата).
 */
enum class EmissionBarCode {
    EAN13,
    CODE128,
    QR
}
