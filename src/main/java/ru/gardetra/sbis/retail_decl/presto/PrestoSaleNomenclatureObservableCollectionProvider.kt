package ru.gardetra.sbis.retail_decl.presto

import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Поставщик коллекций позиций заказа: каждый вызов дает новую коллекцию.
 */
interface PrestoSaleNomenclatureObservableCollectionProvider : Feature {
    fun createPrestoSaleNomenclatureObservableCollection(): PrestoSaleNomenclatureObservableCollection
}
