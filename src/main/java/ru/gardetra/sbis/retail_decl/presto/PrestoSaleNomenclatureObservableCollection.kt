package ru.gardetra.sbis.retail_decl.presto

import java.util.UUID
import kotlinx.coroutines.flow.Flow
import ru.gardetra.sbis.retail_decl.presto.model.PrestoPositionItem

/**
 * Позиции заказа активной продажи.
 */
interface PrestoSaleNomenclatureObservableCollection {

    /** Текущий список позиций, затем каждое его изменение. */
    val itemsFlow: Flow<List<PrestoPositionItem>>

    suspend fun scheduleSync()

    /** Делает продажу [uuid] активной; null — активной продажи нет. */
    suspend fun updateSaleUuid(uuid: UUID?)
}
