package ru.gardetra.sbis.catalog_decl.catalog

import io.reactivex.Single
import java.util.UUID

/**
 * Папки каталога, которые исключаются из поиска.
 */
interface ExcludedUuidsProvider {
    val folders: Single<List<UUID>>
}
