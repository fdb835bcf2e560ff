package ru.gardetra.retail.cashboxescommon.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.util.Date

/**
 * Модель партии.
 */
@Parcelize
data class BaseBatch(

    /**
     * Идентификатор партии
     */
    val batchId: Long,

    /**
     * Код партии
     */
    val code: String,

    /**
     * Срок годности
     */
    val expirationDate: Date?

) : Parcelable
