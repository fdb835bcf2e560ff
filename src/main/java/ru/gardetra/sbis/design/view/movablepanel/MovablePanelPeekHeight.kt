package ru.gardetra.sbis.design.view.movablepanel

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Sealed- класс возможных позиций [MovableView].
 */
sealed class MovablePanelPeekHeight : Parcelable {

    /**
     * Позиция [MovableView] задается в процентном соотношении от высоты экрана,
     * при этом значение высоты равно высоте зоны не включая хэндл.
     * @param value позиция [MovableView], заданная в процентном соотношении от высоты экрана.
     */
    @Parcelize
    data class Percent(
        val value: Float
    ) : MovablePanelPeekHeight()

    /**
     * Позиция [MovableView] задается в пикселях,
     * при этом значение высоты равно высоте зоны не включая хэндл.
     * @param value позиция [MovableView], заданная в пикселях.
     */
    @Parcelize
    data class Dimen(
        val value: Int
    ) : MovablePanelPeekHeight()
}
