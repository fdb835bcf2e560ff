package ru.gardetra.sbis.presto_common.generated

/**
 * Базовый класс для подключения к изменению сущности, отображаемой/используемой в ViewModel
 */
public abstract class ModelChangesListener {
    /**
     * Both handlers take no arguments, so a subscriber must look up the entity's current state
     * itself.
     */
    public companion object {
    }

    /**
     * Вызывается при удалении сущности, отображаемой/используемой в ViewModel
     */
	abstract fun onDeleted()

    /**
     * Вызывается при обновлении сущности, отображаемой/используемой в ViewModel
     */
	abstract fun onUpdated()

}
