/*
 * Wraps a handler that receives the full sale data after each change.
 */
package ru.gardetra.retail.sale_register.filled_register.data

class SaleChangedCallback(val callback: (SaleEntireData) -> Unit) {

}
