package ru.gardetra.sbis.persons.util

import ru.gardetra.sbis.declaration.model.SbisPersonViewData
import ru.gardetra.sbis.design.view.personlist.model.PersonViewData

/**
 * Преобразует [SbisPersonViewData] в [PersonViewData]. В случае
 * если [SbisPersonViewData.photoUrl] null, то вернет "".
 *
 * @return [PersonViewData]
 *
 * @see SbisPersonViewData
 * @see PersonViewData
 *
 */
internal fun SbisPersonViewData.toPersonViewData(): PersonViewData {
    // Only photoUrl is carried over, and a null photoUrl becomes an empty string.
    return PersonViewData(
        photoUrl = photoUrl.orEmpty()
    )
}

/**
 * Расширение для укорачивания преобразования спика
 */
internal fun List<SbisPersonViewData>.toPersonViewData() = map { it.toPersonViewData() }
