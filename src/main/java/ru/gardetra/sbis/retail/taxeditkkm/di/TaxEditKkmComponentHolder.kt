/*
 * Contract for a holder that returns the TaxEditKkmComponent instance.
 */
package ru.gardetra.sbis.retail.taxeditkkm.di

interface TaxEditKkmComponentHolder {
     fun getTaxEditKkmComponent(): TaxEditKkmComponent
}
