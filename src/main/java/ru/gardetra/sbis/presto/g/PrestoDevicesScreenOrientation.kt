package ru.gardetra.sbis.presto.g

/**
 * Ориентация экрана.
 */
enum class PrestoDevicesScreenOrientation {
    /**
     * Вертикальная ориентация.
     */
    VERTICALLY,

    /**
     * Горизонтальная ориентация.
     */
    HORIZONTALLY
}
