package ru.gardetra.retail.cashboxescommon.model.salemobile

import ru.gardetra.sbis.retail_decl.cashboxes.loyalty.LoyaltyProgram
import ru.gardetra.sbis.sale.mobile.generated.SaleNomenclatureDiscount

/** Скидка позиции из ядра. */
fun toDomain(discount: SaleNomenclatureDiscount): LoyaltyProgram = LoyaltyProgram(discount.name, discount.sum)
