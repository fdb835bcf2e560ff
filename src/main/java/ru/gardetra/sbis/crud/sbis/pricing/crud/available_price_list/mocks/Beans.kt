/*
 * Holds available price-list models in an in-memory list owned by one instance, acting as a mock
 * registry: create appends a record, delete and read match records by key, and list returns all of
 * them.
 */
package ru.gardetra.sbis.crud.sbis.pricing.crud.available_price_list.mocks

import java.util.Random
import java.util.UUID

import ru.gardetra.sbis.library.generated.LocalStatus
import ru.gardetra.sbis.pricing.generated.AvailablePricelistFilter
import ru.gardetra.sbis.pricing.generated.AvailablePricelistModel
import ru.gardetra.sbis.pricing.generated.ListResultOfAvailablePricelistModelMapOfStringString
import ru.gardetra.sbis.pricing.generated.PriceEntityType

/**
 * Класс работы с данными реестра "Прайс-листы" и "Связанные прайс-листы".
 */
internal class Beans {

    private var mList: MutableList<AvailablePricelistModel> = mutableListOf()

    private val random = Random()

    fun create(): AvailablePricelistModel {
        // The key is a random UUID and the last field is a random boolean.
        val bean = AvailablePricelistModel(
            UUID.randomUUID(),
            0,
            "mockName",
            PriceEntityType.PRICELIST_HIERARCHIC,
            LocalStatus.LS_SYNCHRONIZED,
            random.nextBoolean()
        )
        mList.add(bean)
        return bean
    }

    fun delete(uuid: UUID): Boolean {
        // Returns true when at least one record with the key was removed.
        return mList.removeAll { it.key == uuid }
    }

    fun list(filter: AvailablePricelistFilter):
            ListResultOfAvailablePricelistModelMapOfStringString {
        // The filter is ignored; a copy of the list is returned with haveMore set to false, so
        // callers see one complete page.
        return ListResultOfAvailablePricelistModelMapOfStringString(
            ArrayList(mList), false,
            hashMapOf()
        )
    }

    fun read(uuid: UUID): AvailablePricelistModel {
        val models = mList.filter { it.key == uuid }
        // Zero matches or several matches both yield a default-constructed model instead of an
        // error.
        return if (models.size == 1) {
            models[0]
        } else {
            AvailablePricelistModel()
        }
    }

}
