/*
 * Holds a list row with an id, a name and an observable checked flag, plus diff callbacks that
 * compare rows by id alone or by all three fields.
 */
package ru.gardetra.retail.presto_feature.model

import androidx.databinding.ObservableBoolean

import java.util.UUID

/**
 * Модель чекбокса для списков с минимумом информации
 */
internal data class SimpleCheckableItem(
        val id: UUID,
        val name: String,
        val checked: ObservableBoolean
) {
    /**
     * Hashing by id alone agrees with equals, since equal items share an id. The flag stays out of
     * the hash, so toggling a row never changes it, although equals does read the flag's current
     * value.
     */
    override fun hashCode() = id.hashCode()

    override fun equals(other: Any?) =
            this === other ||
                    other?.javaClass == SimpleCheckableItem::class.java &&
                    id == (other as SimpleCheckableItem).id &&
                    name == other.name &&
                    checked.get() == other.checked.get()

    companion object {
        val areItemTheSame: (SimpleCheckableItem, SimpleCheckableItem) -> Boolean =
                { old, new -> old.id == new.id }

        val areContentTheSame: (SimpleCheckableItem, SimpleCheckableItem) -> Boolean =
                { old, new -> old.id == new.id && old.name == new.name && old.checked.get() == new.checked.get() }
    }
}
