package logging.settings.presentation

import android.annotation.SuppressLint
import android.view.View
import android.widget.SeekBar
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import logging.settings.data.RetailLoggingConfigLocal
import logging.settings.domain.LoggingSettingsInteractor
import logging.settings.presentation.menu.DiagnosticModeOption
import logging.settings.presentation.menu.LogDelayOption
import logging.settings.presentation.menu.LogLevelOption
import logging.settings.presentation.menu.LogStorageIntervalOption
import ru.gardetra.retail.common.view.adapter.items.BaseRetailPopupMenuItem
import ru.gardetra.sbis.common.rx.plusAssign
import timber.log.Timber

/**
 * Вью модель для настроек работы логирования.
 *
 */
@SuppressLint("CheckResult")
internal class LoggingSettingsViewModel @Inject constructor(
    private val router: LoggingSettingsRouter,
    private val interactor: LoggingSettingsInteractor
) : ViewModel() {

    /**
     * Уровень логирования, указанный пользователем.
     *
     * @see LogLevelOption
     */
    val level = ObservableField<LogLevelOption>()

    /**
     * Настройка отложенной загрузки.
     *
     * @see LogDelayOption
     */
    val delay = ObservableField<LogDelayOption>()

    /**
     * Интервал хранения логов на устройстве.
     *
     * @see LogStorageIntervalOption
     */
    val storageInterval = ObservableField<LogStorageIntervalOption>()

    /**
     * Тип диагностической информации, собираемой с устройства.
     *
     * @see DiagnosticModeOption
     */
    val mode = ObservableField<DiagnosticModeOption>()

    /**
     * Признак того, что выгрузка логов будет происходить только по wi-fi.
     */
    val isWiFiOnly = ObservableBoolean()

    /**
     * Слушатель нажатия на кнопку закрытия экрана настроек.
     */
    val onCloseAction: () -> Unit = {
        router.dismissFragment()
    }

    /**
     * Слушатель переключения настройки выгрузки логов только по wi-fi.
     */
    val wifiOnlyListener: SeekBar.OnSeekBarChangeListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onStartTrackingTouch(seekBar: SeekBar?) = Unit

        override fun onStopTrackingTouch(seekBar: SeekBar?) = Unit

        // wifiOnlyProgress is never reassigned here, so it stays 0 and any other progress counts
        // as on. For example, progress 1 shows the selected icon and sets isWiFiOnly to true.
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            if (progress != wifiOnlyProgress) {
                wifiOnlySwitchDrawable.set(ru.gardetra.retail.common.R.drawable.retail_ic_radiobutton_selected)
                // This stores a theme attribute id, not a resolved colour.
                wifiOnlyLabelTextColor.set(ru.gardetra.sbis.design.retail.R.attr.retail_main_background_text_color)
                isWiFiOnly.set(true)
            } else {
                wifiOnlySwitchDrawable.set(ru.gardetra.retail.common.R.drawable.retail_ic_radiobutton_not_selected)
                wifiOnlyLabelTextColor.set(ru.gardetra.sbis.design.retail.R.attr.retail_main_background_disabled_text_color)
                isWiFiOnly.set(false)
            }
            // Only a user drag saves. Progress set in code, such as by applySwitchState, updates
            // the look without starting another save.
            if (fromUser) {
                saveConfig()
            }
        }
    }

    /**
     * Идентификатор ресурса изображения, отображаемого в кнопке переключения настройки выгрузки логов только по wi-fi.
     */
    val wifiOnlySwitchDrawable = ObservableInt(ru.gardetra.retail.common.R.drawable.retail_ic_radiobutton_not_selected)

    /**
     * Идентификатор цвета текстовой декорации.
     */
    val wifiOnlyLabelTextColor = ObservableInt(ru.gardetra.sbis.design.retail.R.attr.retail_main_background_disabled_text_color)

    /**
     * Прогресс переключения.
     */
    private var wifiOnlyProgress: Int = 0

    private val disposables = CompositeDisposable()

    /**
     * The config is loaded once, when the ViewModel is created. If the load fails, the error is
     * logged and shown, and the option fields stay null.
     */
    init {
        disposables += interactor.getLoggingConfig()
            .subscribe({
                applyConfig(it)
            }, { e ->
                Timber.e(e)
                router.showError(e)
            })
    }

    /**
     * Выставить настройки в UI.
     */
    fun applyConfig(loggingConfigLocal: RetailLoggingConfigLocal) {
        // Each field is overwritten with the loaded value, including isWiFiOnly.
        level.set(loggingConfigLocal.logLevelOption)
        delay.set(loggingConfigLocal.logDelayOption)
        storageInterval.set(loggingConfigLocal.logStorageIntervalOption)
        isWiFiOnly.set(loggingConfigLocal.logUploadWifiOnlyOption)
        mode.set(loggingConfigLocal.logDiagnosticModeOption)
    }

    /**
     * Сохранить настройку.
     */
    fun saveConfig() {
        // All four option fields must be set first. If any is still null, nothing is saved, for
        // example if this runs before the first load has finished.
        val retailLoggingConfigLocal =  RetailLoggingConfigLocal(
            level.get() ?: return,
            delay.get() ?: return,
            storageInterval.get() ?: return,
            isWiFiOnly.get(),
            mode.get() ?: return
        )
        // After the write, the config is read back so the UI shows the stored values rather than
        // the values that were submitted.
        disposables += interactor.setLoggingConfig(retailLoggingConfigLocal)
            .andThen(interactor.getLoggingConfig())
            .subscribe({
                applyConfig(it)
            }, { e ->
                Timber.e(e)
                router.showError(e)
            })
    }

    /**
     * clear() disposes pending loads and saves, so their callbacks do not reach the router after
     * the screen is gone.
     */
    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    // region Обновление настроек логирования

    /**
     * Обработчик нажатия на кнопку открытия меню выбора настроек логирования.
     *
     * @param view View, по которой кликнули.
     */
    fun onLoggingOptionClick(view: View) {
        // The view id of the clicked control tells the router which option menu to open.
        router.showOptionMenu(view.id)
    }

    /**
     * Слушатель выбора опции из меню.
     *
     * Тип анализируется здесь, но должно быть, только один тип.
     */
    fun onPopupLoggingOptionSelected(item: BaseRetailPopupMenuItem) {
        // An item of any other type changes no field, but the menu is still hidden and the current
        // values are saved again.
        when (item) {
            is LogLevelOption -> level.set(item)
            is LogDelayOption -> delay.set(item)
            is LogStorageIntervalOption -> storageInterval.set(item)
            is DiagnosticModeOption -> mode.set(item)
        }
        router.hideOptionMenu(item)
        saveConfig()
    }

    // endregion

}
