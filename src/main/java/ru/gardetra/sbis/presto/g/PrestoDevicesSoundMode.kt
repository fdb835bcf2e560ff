package ru.gardetra.sbis.presto.g

/**
 * Режим звука кассы.
 */
enum class PrestoDevicesSoundMode {
    /**
     * Mute.
     */
    MUTE,

    /**
     * Song.
     */
    SONG,

    /**
     * Voice.
     */
    VOICE
}
