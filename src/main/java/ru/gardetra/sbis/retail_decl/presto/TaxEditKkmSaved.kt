package ru.gardetra.sbis.retail_decl.presto

/**
 * Событие шины: системы налогообложения ККТ сохранены.
 */
class TaxEditKkmSaved
