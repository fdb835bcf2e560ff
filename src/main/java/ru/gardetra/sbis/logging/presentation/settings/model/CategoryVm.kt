package ru.gardetra.sbis.logging.presentation.settings.model

import ru.gardetra.sbis.logging.data.LogDelayOption
import ru.gardetra.sbis.logging.data.LogLevelOption
import ru.gardetra.sbis.logging.data.LogStorageIntervalOption

/**
 * Группа настроек логирования с выбранным значением.
 */
sealed class CategoryVm {

    /** Уровень логирования. */
    data class Level(val levelOption: LogLevelOption) : CategoryVm()

    /** Задержка отправки. */
    data class Delay(val delayOption: LogDelayOption) : CategoryVm()

    /** Период хранения логов. */
    data class StorageInterval(val logStorageIntervalOption: LogStorageIntervalOption) : CategoryVm()
}
