package ru.gardetra.retail.cashboxescommon.model.nomenclature

import android.os.Parcelable
import java.util.UUID
import kotlinx.parcelize.Parcelize

/** Наименование номенклатуры и её UUID. */
@Parcelize
data class NomenclatureNameAndUUID(val name: String, val uuid: UUID) : Parcelable
