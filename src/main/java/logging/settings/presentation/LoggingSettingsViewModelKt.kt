@file:JvmName("LoggingSettingsViewModelKt")

package logging.settings.presentation

import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.databinding.BindingAdapter
import java.util.Locale
import ru.gardetra.retail.common.view.OpaqueThumbAppCompatSeekBar
import ru.gardetra.retail.common.view.adapter.items.BaseRetailPopupMenuItem
import ru.gardetra.sbis.common.util.getCompatDrawable

/**
 * Установка адаптера для отображения лейбла выбранного меню.
 */
@BindingAdapter("logOption")
fun TextView.setLogOption(item: BaseRetailPopupMenuItem?) {
    // A null item leaves the existing text. The label is lowercased using the device's default
    // locale.
    item?.let { text = context.getString(it.stringResId).lowercase(Locale.getDefault()) }
}

/**
 * Установка thumb для OpaqueThumbAppCompatSeekBar.
 */
@BindingAdapter(value = ["thumb"])
fun OpaqueThumbAppCompatSeekBar.setThumb(@DrawableRes thumb: Int) {
    // A value of 0 means no drawable, and it is skipped so the current thumb is kept.
    if (thumb != 0) {
        setThumb(context.getCompatDrawable(thumb))
    }
}

/**
 * Адаптер для состояния слайндера.
 */
@BindingAdapter(value = ["switchLogOption"])
fun OpaqueThumbAppCompatSeekBar.setLogOption(switch: Boolean) {
    applySwitchState(switch)
}

/**
 * Задает требуемое положение слайдера
 * @param collapsed - признак того, что откнут сайдер
 */
private fun OpaqueThumbAppCompatSeekBar.applySwitchState(collapsed: Boolean) {
    // true maps to progress 1 and false to 0. This matches wifiOnlyListener, which treats any
    // progress other than 0 as on.
    val position = if (collapsed) {
        1
    } else {
        0
    }
    progress = position
}
