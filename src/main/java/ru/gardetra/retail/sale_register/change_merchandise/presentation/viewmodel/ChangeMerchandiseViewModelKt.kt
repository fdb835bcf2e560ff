/*
 * Declares two file-private constants: a three-dot string and an index.
 */
@file:JvmName("ChangeMerchandiseViewModelKt")

package ru.gardetra.retail.sale_register.change_merchandise.presentation.viewmodel

private const val ELIPSIZE_SYMBOL = "..."

private const val ELIPSIZE_START_INDEX = 30
