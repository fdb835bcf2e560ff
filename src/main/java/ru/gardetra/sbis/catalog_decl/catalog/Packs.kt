package ru.gardetra.sbis.catalog_decl.catalog

import android.os.Parcelable
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

/**
 * Упаковка номенклатуры.
 *
 * @property qty количество единиц в упаковке
 */
@Parcelize
data class Pack(val title: String?, val qty: BigDecimal?) : Parcelable

/**
 * Упаковки номенклатуры: выбранная [pack].
 */
@Parcelize
data class Packs(val pack: Pack?) : Parcelable
