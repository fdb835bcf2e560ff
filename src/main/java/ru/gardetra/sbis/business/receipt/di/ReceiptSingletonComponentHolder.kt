package ru.gardetra.sbis.business.receipt.di

/**
 * Интерфейс "владельца" [ReceiptSingletonComponent].
 */
interface ReceiptSingletonComponentHolder {

    /** @SelfDocumented */
    val receiptSingletonComponent: ReceiptSingletonComponent
}
