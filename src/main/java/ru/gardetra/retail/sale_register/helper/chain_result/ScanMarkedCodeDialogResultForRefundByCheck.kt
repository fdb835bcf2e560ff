package ru.gardetra.retail.sale_register.helper.chain_result

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.gardetra.sbis.retail_decl.cashboxes.MarkedGoodsParams

/**
 * Код маркировки, отсканированный для возврата по чеку.
 */
@Parcelize
class ScanMarkedCodeDialogResultForRefundByCheck(val markedGoodsParams: MarkedGoodsParams) : Parcelable
