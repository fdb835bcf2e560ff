package ru.gardetra.retail.cashboxescommon.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.gardetra.sbis.catalog_decl.catalog.NomenclatureType

/**
 * Модель КМ, который надо проверить
 * @property code Код КМ или производственного номера
 */
@Parcelize
data class KmToCheck(
        val code: String,
        val nomenclatureType: NomenclatureType?
) : Parcelable
