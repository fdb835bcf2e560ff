package ru.gardetra.retail.sale_register.marked_product_dialog.vm

/** Ключ, по которому в аргументы передается штрих код позиции продажи */
internal const val BARCODE_FROM_SALE_KEY = "BARCODE_FROM_SALE_KEY"

/** Ключ, по которому в аргументы передается признак продажи меховых изделий.
 * Нужен, чтобы перед сравнением обрезать код маркировки меха */
internal const val IS_FURS_KEY = "IS_FURS_KEY"

/**
 * Public, unlike the keys above, so code outside this module can use it and the next key.
 */
const val ALREADY_SELECTED_PACK = "ALREADY_SELECTED_PACK"

const val ALREADY_SELECTED_BATCH = "ALREADY_SELECTED_BATCH"
