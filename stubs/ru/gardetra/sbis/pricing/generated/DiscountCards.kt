// Stand-in for the native core's discount card bindings (no loyalty server here): card models and the facade that
// gives the emission data of a new card.
package ru.gardetra.sbis.pricing.generated

import java.util.ArrayList
import java.util.UUID
import ru.gardetra.sbis.CXX.EnumFlags
import ru.gardetra.sbis.CXX.EnumWithValue

/** Данные клиента, которые нужны для выдачи карты. */
enum class RequiredClientDataFlags(override val value: Int) : EnumWithValue {
    FIO(1), PHONE_NUMBER(2), EMAIL(4), ADDRESS(8), GENDER(16), BIRTHDAY(32)
}

/** Выпуск карт: наименование, изображение, скидки и обязательные данные клиента. */
class EmissionData(
    val name: String,
    val image: String?,
    val discounts: ArrayList<String>,
    val requiredClientData: EnumFlags<RequiredClientDataFlags>
)

/** Дисконтная карта выпуска. */
class DiscountCardModel(val cardNumber: String, val emissionData: EmissionData)

/** Найденная карта: номер, владелец, новая ли карта. */
class DiscountCardSearchResultModel(val cardNumber: String, val clientUuid: UUID?, val isNew: Boolean)

class DiscountCardFacade private constructor() {

    /** Выпуск, по которому выдается новая карта; у организации он один. */
    fun getEmissionDataForNewCard(cardNumber: String): EmissionData = EMISSION

    companion object {
        /** Выпуск дисконтных карт организации: скидка 5%, для выдачи нужны ФИО и телефон. */
        val EMISSION = EmissionData(
            "Дисконтная карта", null, arrayListOf("5%"),
            EnumFlags(RequiredClientDataFlags.FIO.value or RequiredClientDataFlags.PHONE_NUMBER.value)
        )

        private val INSTANCE = DiscountCardFacade()

        @JvmStatic
        fun instance(): DiscountCardFacade = INSTANCE
    }
}
