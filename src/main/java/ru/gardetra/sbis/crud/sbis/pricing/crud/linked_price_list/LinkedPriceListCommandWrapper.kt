package ru.gardetra.sbis.crud.sbis.pricing.crud.linked_price_list

import io.reactivex.Completable

import ru.gardetra.sbis.crud.sbis.pricing.model.LinkedPriceList
import ru.gardetra.sbis.mvp.data.model.PagedListResult
import ru.gardetra.sbis.mvp.interactor.crudinterface.command.BaseListObservableCommand
import ru.gardetra.sbis.pricing.generated.DataRefreshedLinkedPricelistFacadeCallback
import ru.gardetra.sbis.pricing.generated.LinkedPricelistFilter
import ru.gardetra.sbis.pricing.generated.LinkedPricelistModel

/**
 * Интерфейс для доступа к данным контроллера списка "Связанные прайс-листы" из презентера.
 */
interface LinkedPriceListCommandWrapper {

    /**
     * @return команду для выгрузки из БД данных для составного представления.
     */
    val listCommand: BaseListObservableCommand<PagedListResult<LinkedPriceList>,
            LinkedPricelistFilter, DataRefreshedLinkedPricelistFacadeCallback>

    /**
     * Обновить информацию о прайс-листах, выбранных в реестре "Прайс-листы".
     *
     * @param warehouseId Идентификатор склада.
     * @param pricesList Список выбранных прайс-листов.
     * @return Completable событие, которое позволяет отреагировать на значение результата операции
     * после её выполнения. Позволяет использовать в цепочке вызовов Rx, подписываться на событие,
     * обрабатывать его завершение
     */
    fun updateLinks(warehouseId: Long, pricesList: ArrayList<LinkedPricelistModel>): Completable

}
