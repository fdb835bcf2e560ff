/*
 * Data binding adapters that fill a CatalogRetailChooseNomView row from a CatalogItemData, plus a
 * width-scaling attribute for any view. Both row adapters set the title, format the price, decide
 * whether the balance shows, format the balance and then highlight the search text. They differ
 * only in which column gets the price and which gets the balance.
 */
package ru.gardetra.sbis.catalog.view.retail

import android.view.View
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.databinding.BindingAdapter
import ru.gardetra.sbis.catalog.view.retail.choose.view.CatalogRetailChooseNomView
import ru.gardetra.sbis.catalog_common.catalogNomSetNumberFormatBalance
import ru.gardetra.sbis.catalog_common.formatNumberDecimal
import ru.gardetra.sbis.catalog_decl.catalog.CatalogItemData
import ru.gardetra.sbis.commonstorekeeper.presentation.util.TextFormatUtils
import ru.gardetra.sbis.commonstorekeeper.visible
import ru.gardetra.sbis.commonstorekeeper.visibleOrInvisible
import ru.gardetra.sbis.design.utils.ThemeUtil

/**
 * Значение альфа-канала цвета, задающего прозрачность. Для цифр используется вместе с цветом, задающим заголовок
 * фрагментов
 */
private const val ALPHA_COMPONENT_FOR_DIGITS = 128

/**
 * Относительный размер цифр при форматировании цены
 */
private const val RELATIVE_DIGITS_SIZE = 0.85F

/**
 * Отображается или скрывается баланс в зависимости от прав пользователя и значения баланса
 */
private fun balanceIsVisible(
    tv: TextView,
    balance: Double?,
    havePermissionToViewStockBalances: Boolean
) {
    // Without permission the balance is hidden whatever its value. With permission, null and 0.0
    // hide it and any other value shows it.
    if (!havePermissionToViewStockBalances) {
        visible(tv, false)
    } else {
        visibleOrInvisible(
            tv, balance != null && balance != 0.0
        )
    }
}

/**
 * Форматирует цену
 */
private fun priceFormat(
    tv: TextView,
    price: Double?
) {
    // A null price leaves null text. Otherwise the digits get the theme's fragment title color
    // with alpha set to 128 and a relative size of 0.85.
    val priceText = price?.let {
        val priceStr: String = TextFormatUtils.formatSum(price)
        priceStr.formatNumberDecimal(
            ColorUtils.setAlphaComponent(
                ThemeUtil.getThemeInteger(
                    tv.context,
                    ru.gardetra.sbis.design.retail.R.attr.retail_fragment_title_text_color
                ),
                ALPHA_COMPONENT_FOR_DIGITS
            ), relativeSize = RELATIVE_DIGITS_SIZE
        )
    }
    tv.text = priceText
}


/**
 * With requireAll = true, data binding calls this only when all three attributes are set in the
 * layout.
 */
@BindingAdapter(
    value = ["catalog_nom_choose_set_data", "catalog_nom_choose_set_data_search_text", "catalog_nom_choose_have_permission_to_view_stock_balances"],
    requireAll = true
)
fun CatalogRetailChooseNomView.setChooseData(
    item: CatalogItemData,
    searchText: String?,
    havePermissionToViewStockBalances: Boolean
) {
    titleTextView.text = item.name
    // A missing price is passed as 0.0, so the row shows a formatted zero rather than empty text.
    priceFormat(secondColTextView, item.price ?: 0.0)
    balanceIsVisible(firstColTextView, item.balance, havePermissionToViewStockBalances)
    firstColTextView.catalogNomSetNumberFormatBalance(item.balance)
    highlightText(searchText)
}

@BindingAdapter(
    value = ["catalog_nom_list_set_data", "catalog_nom_list_set_data_search_text", "catalog_nom_list_have_permission_to_view_stock_balances"],
    requireAll = true
)
fun CatalogRetailChooseNomView.setListData(
    item: CatalogItemData,
    searchText: String?,
    havePermissionToViewStockBalances: Boolean
) {
    titleTextView.text = item.name
    // The columns are the reverse of setChooseData: price goes in the first column and balance in
    // the second.
    priceFormat(firstColTextView, item.price ?: 0.0)
    balanceIsVisible(secondColTextView, item.balance, havePermissionToViewStockBalances)
    secondColTextView.catalogNomSetNumberFormatBalance(item.balance)
    highlightText(searchText)
}

@BindingAdapter("widthMultiplier")
fun View.setWidthMultiplier(multiplier: Float) {
    // The first call stores the layout width in a view tag, and later calls scale that stored
    // base, so factors do not compound. A base of 200 with 0.5 gives 100, and a later 1.5 gives
    // 300, not 150.
    val tagId: Int = R.id.catalog_retail_binding_width_multiplier_base_width
    (getTag(tagId) as? Int ?: layoutParams.width)
        .also {
            // Negative widths are the MATCH_PARENT and WRAP_CONTENT constants, which have no size
            // to scale.
            if (it < 0) {
                throw UnsupportedOperationException(
                    "Невозможно применить множитель к размеру wrap_content или match_parent, " +
                            "только к точному значению"
                )
            }
            setTag(tagId, it)
            layoutParams = layoutParams.apply {
                width = (it * multiplier).toInt()
            }
        }
}
