package ru.gardetra.sbis.plugin_struct.feature

/**
 * Маркер фичи: интерфейса, который плагин отдает другим плагинам.
 */
interface Feature
