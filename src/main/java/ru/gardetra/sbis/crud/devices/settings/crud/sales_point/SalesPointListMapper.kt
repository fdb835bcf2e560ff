/*
 * Converts one page of controller sales points into list rows, keeping their order and the
 * haveMore flag used for paging.
 */
package ru.gardetra.sbis.crud.devices.settings.crud.sales_point

import io.reactivex.functions.Function
import ru.gardetra.devices.settings.generated.ListResultOfSalesPointMapOfStringString
import ru.gardetra.sbis.common.data.model.base.BaseItem
import ru.gardetra.sbis.crud.devices.settings.R
import ru.gardetra.sbis.crud.devices.settings.model.SalesPoint
import ru.gardetra.sbis.crud.devices.settings.model.toAndroidType
import ru.gardetra.sbis.mvp.data.model.PagedListResult

/**
 * ListResultOfSalesPointMapOfStringString --> PagedListResult<BaseItem<SalesPoint>>: папки и точки
 * продаж получают свои типы строк списка.
 */
class SalesPointListMapper : Function<ListResultOfSalesPointMapOfStringString, PagedListResult<BaseItem<SalesPoint>>> {

    /**
     * Each row's view type depends only on isFolder; an empty page gives an empty list with
     * haveMore passed through.
     */
    override fun apply(rawList: ListResultOfSalesPointMapOfStringString): PagedListResult<BaseItem<SalesPoint>> =
        PagedListResult(
            rawList.result.map { salesPoint ->
                val viewType = if (salesPoint.isFolder) R.id.settings_sales_point_folder_id else R.id.settings_sales_point_item_id
                // toAndroidType also marks every converted point as RETAIL.
                BaseItem(viewType, salesPoint.toAndroidType())
            },
            rawList.haveMore
        )
}
