package ru.gardetra.sbis.declaration.model

/**
 * Персона для показа в списках.
 *
 * @property photoUrl адрес фотографии, если она есть.
 */
data class SbisPersonViewData(val photoUrl: String?)
