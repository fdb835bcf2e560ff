package ru.gardetra.sbis.presto.g

/**
 * Exactly two modes. DEFAULT is the ordinary print variant.
 */
enum class PrestoDevicesOrderMode {

    /**
     *  Обычный вариант печати
     */
    DEFAULT,
    /**
     *  По сроку годности
     */
    EXPIRATION
}
