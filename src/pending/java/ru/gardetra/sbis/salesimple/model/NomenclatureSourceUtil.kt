/*
 * Restores a NomenclatureSource from an ordinal stored in a Bundle; a null bundle gives CATALOG.
 */
package ru.gardetra.sbis.salesimple.model

import android.os.Bundle

internal object NomenclatureSourceUtil {

    fun fromBundle(bundle: Bundle?, key: String): NomenclatureSource {
        return bundle?.let {
            val sourceCode = it.getInt(key)
            NomenclatureSource.values()[sourceCode]
        } ?: NomenclatureSource.CATALOG
    }
}
