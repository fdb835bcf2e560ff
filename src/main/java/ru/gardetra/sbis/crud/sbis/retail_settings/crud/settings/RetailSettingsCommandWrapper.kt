/*
 * Offers a read-only path to the retail settings: the same facade read and mapping as the local
 * sale settings wrapper, without an update command.
 */
package ru.gardetra.sbis.crud.sbis.retail_settings.crud.settings

import io.reactivex.Single
import javax.inject.Inject
import ru.gardetra.sbis.crud.sbis.retail_settings.model.RetailSettings
import ru.gardetra.sbis.crud.sbis.retail_settings.model.map
import ru.gardetra.sbis.retail_settings.generated.RetailSettingsFacade

/**
 * Чтение настроек розницы.
 */
class RetailSettingsCommandWrapper @Inject constructor() {

    /**
     * The facade read waits until subscription; anything it throws reaches the subscriber as
     * onError.
     */
    fun getSettings(): Single<RetailSettings> = Single.fromCallable { map(RetailSettingsFacade.read()) }
}
