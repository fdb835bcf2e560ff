package ru.gardetra.sbis.crud.payment_settings.model

import java.math.BigDecimal
import ru.gardetra.sbis.declaration.cashboxes.UNIFIED_MINIMUM_TOBACCO_PRICE

/** Настройки оплаты розницы. */
typealias PaymentSettings = ru.gardetra.sbis.crud.sbis.retail_settings.model.PaymentSettings

/** Единая минимальная цена пачки табака, если в настройках её нет. */
val DEFAULT_TOBACCO_MRC: BigDecimal = UNIFIED_MINIMUM_TOBACCO_PRICE

/** Цена табака, если проверка цены отключена: МРЦ или текущая. */
enum class DefaultTobaccoPrice { MAXIMUM, CURRENT }

/** Цена продажи: только из прайс-листа или свободная. */
enum class PriceType { CATALOG_PRICE, FREE_PRICE }
