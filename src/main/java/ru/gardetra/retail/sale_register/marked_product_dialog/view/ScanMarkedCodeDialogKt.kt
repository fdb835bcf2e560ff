@file:JvmName("ScanMarkedCodeDialogKt")

package ru.gardetra.retail.sale_register.marked_product_dialog.view

/** @SelfDocumented */
const val MARKED_PRODUCT_CONTINUE_WITHOUT_CODE_ACTION =
    "SERIAL_NUMBER_CONTINUE_WITHOUT_CODE_ACTION"

/** @SelfDocumented */
const val MARKED_PRODUCT_SCAN_BY_CAMERA_REQUIRED = "MARKED_PRODUCT_SCAN_BY_CAMERA_REQUIRED"
