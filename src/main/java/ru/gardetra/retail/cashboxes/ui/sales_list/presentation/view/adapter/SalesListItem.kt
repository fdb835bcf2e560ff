/*
 * Contract for sales list rows that carry a BigDecimal amount; Operation implements it.
 */
package ru.gardetra.retail.cashboxes.ui.sales_list.presentation.view.adapter

import java.math.BigDecimal

interface SalesListItem {
    val amount: BigDecimal
}
