package ru.gardetra.retail.cashboxescommon.repository.salemobile

import javax.inject.Inject
import ru.gardetra.retail.cashboxescommon.model.ErrorDetailed
import ru.gardetra.retail.cashboxescommon.model.pcservicemobile.ProductCode
import ru.gardetra.retail.cashboxescommon.model.pcservicemobile.ProductCodeParseResult
import ru.gardetra.sbis.catalog_decl.catalog.SubAccounting
import ru.gardetra.sbis.common.data.DependencyProvider
import ru.gardetra.sbis.pricing.generated.SubAccounting as ControllerSubAccounting
import ru.gardetra.sbis.sale.mobile.generated.SerialNumberService
import ru.gardetra.sbis.sale.mobile.generated.ValidateSerialResult
import ru.gardetra.service.pcs.mobile.generated.ProductCodeService
import ru.gardetra.service.pcs.mobile.generated.ErrorDetailed as ControllerErrorDetailed

/**
 * Разбор и проверка кодов маркировки и серийных номеров в ядре.
 */
class ProductCodeRepository @Inject constructor(
    private val productCodeService: DependencyProvider<ProductCodeService>,
    private val serialNumberService: DependencyProvider<SerialNumberService>
) {

    /** Разобрать отсканированный код на блоки маркировки. */
    fun parseProductCode(code: String): ProductCodeParseResult =
        productCodeService.get().parse(code).let { result ->
            ProductCodeParseResult(
                result.productCodes.map {
                    ProductCode(it.productTypeCode, it.container, it.ean, it.gtin, it.mrc, it.serialNumber)
                },
                result.errorDetailed?.map()
            )
        }

    /** Проверить код в системе маркировки для продажи ([isSale]) или возврата; null - код подходит. */
    fun checkProductCode(code: String, isSale: Boolean): ErrorDetailed? = productCodeService.get().check(code, isSale)?.map()

    /** Проверить серийный номер для продажи ([isSale]) или возврата. */
    fun validateSerialNumber(serialNumber: String?, isSale: Boolean): ValidateSerialResult =
        serialNumberService.get().validateSerial(serialNumber, isSale)

    /** Соответствует ли серийный номер шаблону вида учёта [subAccounting]. */
    fun checkSerialNumberPatternMatching(serialNumber: String, subAccounting: SubAccounting): Boolean =
        serialNumberService.get().matchesPattern(serialNumber, ControllerSubAccounting.values()[subAccounting.ordinal])

    private fun ControllerErrorDetailed.map() = ErrorDetailed(errorCode, errorDescription)
}
