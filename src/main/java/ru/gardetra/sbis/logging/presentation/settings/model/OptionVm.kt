package ru.gardetra.sbis.logging.presentation.settings.model

import ru.gardetra.sbis.logging.data.LogDelayOption
import ru.gardetra.sbis.logging.data.LogLevelOption
import ru.gardetra.sbis.logging.data.LogStorageIntervalOption

/**
 * Опция настройки логирования.
 */
sealed class OptionVm {

    /** Уровень логирования. */
    data class Level(val levelOption: LogLevelOption) : OptionVm()

    /** Задержка отправки. */
    data class Delay(val delayOption: LogDelayOption) : OptionVm()

    /** Период хранения логов. */
    data class StorageInterval(val storageOption: LogStorageIntervalOption) : OptionVm()
}
