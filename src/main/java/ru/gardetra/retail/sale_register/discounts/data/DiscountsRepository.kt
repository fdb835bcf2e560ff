package ru.gardetra.retail.sale_register.discounts.data

import java.math.BigDecimal
import java.util.UUID
import javax.inject.Inject
import ru.gardetra.sbis.common.data.DependencyProvider
import ru.gardetra.sbis.retail_presto.g.CommonSaleFacade

/** Скидки продажи. */
class DiscountsRepository @Inject constructor(
    private val saleFacade: DependencyProvider<CommonSaleFacade>
) {

    /** Скидка [discount] на весь чек продажи [saleUuid] вместо прежней. */
    fun setSaleDiscount(saleUuid: UUID, discount: BigDecimal) {
        saleFacade.get().setDiscount(saleUuid, discount)
    }
}
