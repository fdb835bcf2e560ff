/*
 * Holds two string constants in its companion; instances have no state, so toString shows empty
 * braces.
 */
package ru.gardetra.sbis.attachments.generated

/**
 * Константы вложений
 */
public class AttachmentConsts {
    override fun toString(): String = "AttachmentConsts{" + "}"

    public companion object {
        public const val CREATED_FROM_CATALOG_ID: String = "CreatedFromCatalogId"

        public const val IS_SYNCED_FOLDER: String = "SyncedFolder"
    }
}
