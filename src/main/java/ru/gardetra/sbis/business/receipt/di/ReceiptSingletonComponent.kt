package ru.gardetra.sbis.business.receipt.di

/**
 * Компонент чеков уровня приложения; его отдаёт [ReceiptSingletonComponentHolder].
 */
interface ReceiptSingletonComponent
