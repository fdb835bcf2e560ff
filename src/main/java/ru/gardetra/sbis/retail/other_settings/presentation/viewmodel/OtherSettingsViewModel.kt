package ru.gardetra.sbis.retail.other_settings.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import ru.gardetra.sbis.crud.sbis.retail_settings.model.RetailSettings

/**
 * Вью модель для фрагмента дополнительных настроек.
 *
 */
class OtherSettingsViewModel: ViewModel() {

    /**
     * Created without an initial value, so observers get nothing until settings are set. A null
     * value is also allowed.
     */
    val otherSettings = MutableLiveData<RetailSettings?>()
    /**
     * Starts false, so the progress bar is hidden until loading sets it.
     */
    val isProgressBarVisible = MutableLiveData(false)

    /**
     * Видимость настройки обязательности указания суммы при выплате.
     */
    val isMandatoryCashWithdrawalSettingVisible: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Включена ли настройка быстрых платежей для ККМ для устройств старого типа (не на скрипте).
     */
    val isQRCodeFastPaymentsEnabled = MutableLiveData(false)

    /**
     * Видимость настройки быстрых платежей для ККМ для устройств старого типа (не на скрипте).
     */
    val isVisibleQRCodeFastPayments = MutableLiveData(false)

    /**
     * Проверка доступности ККМ со стенда для устройств старого типа (не на скрипте).
     */
    val isCheckDevicesFromStubEnabled = MutableLiveData(false)

    /**
     * Старые дополнительные настройки ([otherSettings]) для сохранения.
     */
    var oldOtherSettings: RetailSettings? = null

    /**
     * Включена ли настройка быстрых платежей для ККМ для устройств старого типа (в [otherSettings] для устройств на скрипте).
     */
    var isOldQRCodeFastPaymentsEnabled = false

    /**
     * Проверка оффлайн и онлайн ККМ старого типа (не на скрипте) доступных со стенда.
     */
    var isOldCheckDevicesFromStubEnabled = false

    /**
     * Включён ли режим отладки.
     */
    var isDebugMode: Boolean = false
        /**
         * Only this class can change the flag; other code can only read it.
         */
        private set
}
