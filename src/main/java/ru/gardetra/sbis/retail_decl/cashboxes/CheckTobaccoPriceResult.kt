package ru.gardetra.sbis.retail_decl.cashboxes

import java.math.BigDecimal

/** Результат проверки цены табачной продукции. */
sealed interface CheckTobaccoPriceResult

/** Не табак: цена не проверяется. */
object NotTobacco : CheckTobaccoPriceResult

/** Проверка цены пропущена; цена позиции - [defaultPrice]. */
data class SkipPriceChecking(val defaultPrice: DefaultTobaccoPrice) : CheckTobaccoPriceResult

/** Цена сверяется с МРЦ. */
object CheckTobaccoPrice : CheckTobaccoPriceResult

/** МРЦ ниже единой минимальной цены: цена сверяется с единой минимальной. */
object CheckUnifiedMinimumTobaccoPrice : CheckTobaccoPriceResult

/** Цена табака, если проверка пропущена: МРЦ или текущая. */
enum class DefaultTobaccoPrice { MAXIMUM, CURRENT }

/** Единая минимальная цена для упаковки: блок - десять пачек. */
fun BigDecimal.getMinTobaccoPriceDependOfPack(isBlockPackage: Boolean): BigDecimal =
    if (isBlockPackage) multiply(BigDecimal.TEN) else this
