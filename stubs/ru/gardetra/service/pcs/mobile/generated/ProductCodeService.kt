// Stand-in for the native core's product code service binding (marking codes; the core and the marking system's
// cloud are not here): a code is parsed by the GS1 DataMatrix rules, its product group and the cloud check answer
// from the catalogue stand-in and a small list of codes withdrawn from circulation.
package ru.gardetra.service.pcs.mobile.generated

import java.math.BigDecimal
import ru.gardetra.sbis.pricing.generated.PricelistNomenclatureFilter
import ru.gardetra.sbis.retail_presto.g.CommonNomenclatureFacade
import ru.gardetra.sbis.retail_presto.g.CommonSaleFacade

/** Ошибка разбора или проверки кода. */
data class ErrorDetailed(val errorCode: Int, val errorDescription: String?)

/** Блок маркировки из кода. */
data class ProductCode(
    val productTypeCode: Int,
    val container: String,
    val ean: String,
    val gtin: String,
    val serialNumber: String,
    val mrc: BigDecimal?
)

/** Результат разбора кода: блоки маркировки или ошибка. */
data class ProductCodeParseResult(val productCodes: ArrayList<ProductCode>, val errorDetailed: ErrorDetailed?)

class ProductCodeService private constructor() {

    /** Коды, выведенные из оборота (проданные по другим кассам). */
    val withdrawnCodes: MutableSet<String> = mutableSetOf("0104600000000097215WITHDRAWN1")

    /**
     * Разбор кода маркировки GS1 DataMatrix: "01" + GTIN из 14 цифр, "21" + серийный номер до разделителя GS
     * или конца строки. Товарная группа - по GTIN из каталога.
     */
    fun parse(code: String): ProductCodeParseResult {
        val text = code.trimStart(GS)
        val match = GS1_CODE.matchEntire(text)
        val gtin = match?.groupValues?.get(1)
        if (match == null || gtin == null) {
            return ProductCodeParseResult(arrayListOf(), ErrorDetailed(ERROR_NOT_A_MARKING_CODE, "Код не является кодом маркировки"))
        }
        val serial = match.groupValues[2]
        val ean = gtin.removePrefix("0")
        val container = "01$gtin" + "21$serial"
        return ProductCodeParseResult(arrayListOf(ProductCode(productTypeOf(ean), container, ean, gtin, serial, null)), null)
    }

    /**
     * Проверка кода в системе маркировки: GTIN должен быть известен, а в продаже ([isSale]) код - не выведен из оборота
     * и еще не добавлен в начатую продажу.
     */
    fun check(code: String, isSale: Boolean): ErrorDetailed? {
        val parsed = parse(code)
        val productCode = parsed.productCodes.firstOrNull() ?: return parsed.errorDetailed
        return when {
            isSale && productCode.container in withdrawnCodes -> ErrorDetailed(ERROR_WITHDRAWN, WITHDRAWN_TEXT)
            isSale && CommonSaleFacade.instance().activePositions().any { it.markingCode == productCode.container } ->
                ErrorDetailed(ERROR_ALREADY_IN_SALE, "Код маркировки уже есть в продаже")
            findByEan(productCode.ean) == null -> ErrorDetailed(ERROR_UNKNOWN_GTIN, "Товар с кодом ${productCode.gtin} не найден в системе маркировки")
            else -> null
        }
    }

    /** Проверка перед оплатой кода [container], уже добавленного в продажу: не выведен ли он из оборота. */
    fun checkWithdrawn(container: String): ErrorDetailed? =
        ErrorDetailed(ERROR_WITHDRAWN, WITHDRAWN_TEXT).takeIf { container in withdrawnCodes }

    private fun findByEan(ean: String) =
        CommonNomenclatureFacade.instance().refresh(PricelistNomenclatureFilter().apply { barcode = ean }).result.firstOrNull()

    private fun productTypeOf(ean: String): Int =
        PRODUCT_TYPES[findByEan(ean)?.mpGroup?.uppercase()] ?: PRODUCT_TYPE_UNKNOWN

    companion object {
        const val ERROR_NOT_A_MARKING_CODE = 1
        const val ERROR_WITHDRAWN = 2
        const val ERROR_UNKNOWN_GTIN = 3
        const val ERROR_ALREADY_IN_SALE = 4

        private const val WITHDRAWN_TEXT = "Код маркировки выведен из оборота"

        /** Тип продукции неизвестен: маркированный товар без группы. */
        const val PRODUCT_TYPE_UNKNOWN = 0

        /** Коды типов продукции по товарным группам. */
        val PRODUCT_TYPES = mapOf(
            "TOBACCO_CONSUMER" to 1, "TOBACCO_BLOCK" to 2, "SHOES" to 3, "TEXTILE" to 4, "TIRES" to 5,
            "PERFUME" to 6, "CAMERA" to 7, "MILK" to 8, "WATER" to 9, "FURS" to 10, "TOBACCO_ALTERNATE" to 11
        )

        private const val GS = '\u001D'
        private val GS1_CODE = Regex("01(\\d{14})21([\\x21-\\x7E]{1,20})(\\u001D.*)?")

        private val INSTANCE = ProductCodeService()

        @JvmStatic
        fun instance(): ProductCodeService = INSTANCE
    }
}
