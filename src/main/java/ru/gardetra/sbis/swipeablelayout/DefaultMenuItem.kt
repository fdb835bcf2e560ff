package ru.gardetra.sbis.swipeablelayout

import androidx.annotation.StringRes

/**
 * Пункт меню сдвига: надпись и действие по нажатию.
 */
class DefaultMenuItem(
    @StringRes val titleRes: Int,
    val onMenuItemClick: () -> Unit
) {

    companion object {

        /** Пункт удаления строки. */
        fun createRemoveOption(onClick: () -> Unit): DefaultMenuItem =
            DefaultMenuItem(R.string.swipeablelayout_remove, onClick)
    }
}
