/*
 * Lets an implementer supply the RetailReportsComponent through a read-only property.
 */
package ru.gardetra.sbis.business.business_retail.di

interface RetailReportsComponentHolder {
    val retailReportsComponent: RetailReportsComponent
}
