/*
 * Data-binding adapters that fill a TextView with localized text for logging settings. Each
 * adapter matches on the view-model subtype and takes the enum value it holds. A private
 * getDescription extension maps that value to a string resource id, and context.getString turns
 * the id into the text. The value adapter and the option-name adapter share these mappings, so a
 * category's value reads the same as the label of its selected option.
 */
package ru.gardetra.sbis.logging.presentation.settings.view

import android.widget.TextView
import androidx.annotation.StringRes
import androidx.databinding.BindingAdapter
import ru.gardetra.sbis.logging.R
import ru.gardetra.sbis.logging.data.LogDelayOption
import ru.gardetra.sbis.logging.data.LogLevelOption
import ru.gardetra.sbis.logging.data.LogStorageIntervalOption
import ru.gardetra.sbis.logging.presentation.settings.model.CategoryVm
import ru.gardetra.sbis.logging.presentation.settings.model.OptionVm

/**
 * Аттрибут для биндинга наименования группы настроек.
 *
 * @param categoryVm группа настроек.
 */
@BindingAdapter("categoryName")
fun TextView.setCategoryName(categoryVm: CategoryVm) {
    // The when is used as an expression, so it yields exactly one label resource per category kind
    // before let resolves it.
    text = when (categoryVm) {
        is CategoryVm.Level -> R.string.logging_settings_level_label
        is CategoryVm.Delay -> R.string.logging_settings_delay_label
        is CategoryVm.StorageInterval -> R.string.logging_settings_storage_interval_label
    }.let {
        context.getString(it)
    }
}

/**
 * Аттрибут для биндинга значения выбранной настройки группы.
 *
 * @param categoryVm группа настроек.
 */
@BindingAdapter("categoryValue")
fun TextView.setCategoryValue(categoryVm: CategoryVm) {
    // The branches have type Int?, because getDescription for a level can return null. On null the
    // let block is skipped and the view keeps its previous text.
    when (categoryVm) {
        is CategoryVm.Level -> categoryVm.levelOption.getDescription()
        is CategoryVm.Delay -> categoryVm.delayOption.getDescription()
        is CategoryVm.StorageInterval -> categoryVm.logStorageIntervalOption.getDescription()
    }?.let { text = context.getString(it) }
}

/**
 * Аттрибут для получения точного наименования опции.
 *
 * @param optionVm опция настройки.
 */
@BindingAdapter("optionName")
fun TextView.setOptionName(optionVm: OptionVm) {
    // Same null rule as setCategoryValue: if an option has no mapped resource, the text is left
    // unchanged.
    when (optionVm) {
        is OptionVm.Level -> optionVm.levelOption.getDescription()
        is OptionVm.Delay -> optionVm.delayOption.getDescription()
        is OptionVm.StorageInterval -> optionVm.storageOption.getDescription()
    }?.let { text = context.getString(it) }
}

/**
 * Maps the four listed levels to labels. Any other level returns null, which makes the callers
 * skip setting the text.
 */
@StringRes
private fun LogLevelOption.getDescription() =
    when (this) {
        LogLevelOption.MINIMAL -> R.string.logging_settings_log_level_minimal
        LogLevelOption.STANDARD -> R.string.logging_settings_log_level_standart
        LogLevelOption.EXTENDED -> R.string.logging_settings_log_level_extended
        LogLevelOption.DEBUG -> R.string.logging_settings_log_level_debug
        else -> null
    }

/**
 * There is no else branch, so the compiler requires every delay constant to be covered, and this
 * never returns null.
 */
@StringRes
private fun LogDelayOption.getDescription() =
    when (this) {
        LogDelayOption.IMMEDIATE -> R.string.logging_settings_log_delay_immediate
        LogDelayOption.DELAYED -> R.string.logging_settings_log_delay_delayed
    }

/**
 * Exhaustive like the delay mapping: each storage interval gets a label.
 */
@StringRes
private fun LogStorageIntervalOption.getDescription() =
    when (this) {
        LogStorageIntervalOption.A_WEEK -> R.string.logging_settings_log_storage_interval_week
        LogStorageIntervalOption.THREE_DAYS -> R.string.logging_settings_log_storage_interval_three_days
        LogStorageIntervalOption.TWO_DAYS -> R.string.logging_settings_log_storage_interval_two_days
        LogStorageIntervalOption.ONE_DAY -> R.string.logging_settings_log_storage_interval_day
    }
