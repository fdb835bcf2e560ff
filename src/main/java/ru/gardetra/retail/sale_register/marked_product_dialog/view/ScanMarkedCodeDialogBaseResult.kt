package ru.gardetra.retail.sale_register.marked_product_dialog.view

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/** @SelfDocumented */
@Parcelize
open class ScanMarkedCodeDialogBaseResult : Parcelable
