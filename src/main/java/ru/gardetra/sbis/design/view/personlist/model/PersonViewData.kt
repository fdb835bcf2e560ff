package ru.gardetra.sbis.design.view.personlist.model

/**
 * Данные персоны для стека фотографий.
 *
 * @property photoUrl адрес фотографии.
 */
data class PersonViewData(val photoUrl: String)
