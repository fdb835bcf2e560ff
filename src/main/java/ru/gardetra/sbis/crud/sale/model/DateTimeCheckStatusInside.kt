package ru.gardetra.sbis.crud.sale.model

import java.util.Date

/**
 * Результат сверки времени ККТ с эталонным.
 *
 * @property kkmLastFiscalDocumentDateTime время последнего фискального документа; null - документов нет.
 */
data class DateTimeCheckStatusInside(
    val kkmDateTime: Date,
    val dateTimeReference: Date,
    val kkmLastFiscalDocumentDateTime: Date?,
    val dateTimeSyncType: DateTimeSyncTypeInside
)

/**
 * Нужна ли синхронизация времени ККТ. Коды - как у контроллера.
 */
enum class DateTimeSyncTypeInside {
    NOT_REQUIRED,
    REQUIRED,
    REQUIRED_DANGER,
    CANNOT;

    companion object {
        fun fromCode(code: Int): DateTimeSyncTypeInside = values()[code]
    }
}
