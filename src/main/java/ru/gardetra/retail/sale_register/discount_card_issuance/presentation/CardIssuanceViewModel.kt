/*
 * Declares a file-private constant of 300, named for hiding issuance progress.
 */
package ru.gardetra.retail.sale_register.discount_card_issuance.presentation

private const val ISSUANCE_HIDE_PROGRESS_DELAY = 300L
