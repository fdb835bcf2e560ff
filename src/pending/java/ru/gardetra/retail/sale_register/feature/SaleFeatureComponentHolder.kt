/*
 * Gives callers access to the sale feature's dependency component.
 */
package ru.gardetra.retail.sale_register.feature

/**
 * Доступ к [SaleFeatureComponent].
 */
interface SaleFeatureComponentHolder {
    fun getSaleFeatureComponent(): SaleFeatureComponent
}
