// Stand-in for the native core's binding of a certificates list result (the core is not here).
package ru.gardetra.sbis.certificates_core.generated

/**
 * Результат списка сертификатов.
 */
class ListResultOfDocumentModel(
    var result: ArrayList<DocumentModel>
)
