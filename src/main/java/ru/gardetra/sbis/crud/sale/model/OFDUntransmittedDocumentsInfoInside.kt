package ru.gardetra.sbis.crud.sale.model

import java.util.Date

/**
 * Документы, не переданные в ОФД.
 */
data class OFDUntransmittedDocumentsInfoInside(
    val fiscalDocumentsCountForTransmit: Long,
    val firstUntransmittedFiscalDocumentDateTime: Date?
)
