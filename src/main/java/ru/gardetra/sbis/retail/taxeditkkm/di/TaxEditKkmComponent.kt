package ru.gardetra.sbis.retail.taxeditkkm.di

/**
 * Компонент экрана правки систем налогообложения ККТ; его отдаёт [TaxEditKkmComponentHolder].
 */
interface TaxEditKkmComponent
