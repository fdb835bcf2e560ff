package ru.gardetra.retail.presto_feature.model.list_items

import java.util.UUID

/**
 * Представление папки SalePointFolder.
 */
data class Folder(
        val id: UUID,
        val name: String,
        val opened: Boolean
)
