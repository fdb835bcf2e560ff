package ru.gardetra.sbis.swipeablelayout

import androidx.annotation.ColorRes
import androidx.annotation.StringRes

/**
 * Пункт меню сдвига: надпись и действие по нажатию.
 *
 * @property id ключ пункта, у пункта без надписи.
 * @property hideAfterClick закрыть меню после нажатия.
 */
class DefaultMenuItem(
    @StringRes val titleRes: Int = 0,
    val onMenuItemClick: Runnable,
    val id: String? = null,
    val contentDescription: String? = null,
    @ColorRes val colorRes: Int = 0,
    val hideAfterClick: Boolean = false
) {

    companion object {

        /** Пункт удаления строки. */
        fun createRemoveOption(onClick: () -> Unit): DefaultMenuItem =
            DefaultMenuItem(R.string.swipeablelayout_remove, Runnable(onClick))
    }
}
