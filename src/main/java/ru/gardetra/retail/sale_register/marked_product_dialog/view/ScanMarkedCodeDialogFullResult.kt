package ru.gardetra.retail.sale_register.marked_product_dialog.view

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import ru.gardetra.retail.cashboxescommon.ui.PositionInfo

/** @SelfDocumented */
@Parcelize
class ScanMarkedCodeDialogFullResult(val positionInfo: PositionInfo) :
    ScanMarkedCodeDialogBaseResult()
