package ru.gardetra.retail.cashboxes.ui.open_close_shift.model

import androidx.annotation.AttrRes
import java.util.Date
import ru.gardetra.retail.cashboxes.ui.open_close_shift.devices.contract.DeviceListInteractor.DeviceErrorCode
import ru.gardetra.sbis.crud.devices.settings.model.TimeZoneInside
import ru.gardetra.sbis.retail_decl.TimeZonesFeature

/**
 * Ошибка или предупреждение в списке проверки оборудования.
 *
 * @property deviceErrorCode код ошибки кассы; у ошибок прочих устройств его нет.
 */
sealed class DeviceError(open val deviceErrorCode: DeviceErrorCode?) {

    /**
     * Ошибка устройства с кнопками проверки и настройки.
     */
    interface CheckDeviceByButtonError {
        var buttonClick: () -> Unit
        var secondButtonClick: () -> Unit
    }

    /**
     * Ошибка устройства (принтера, сканера, весов, терминала) с кнопками "проверить" и "настроить".
     * Пока [showError] не выставлен, видны только кнопки, без текстов ошибки.
     *
     * @property isError ошибка (true) или предупреждение (false).
     */
    abstract class CheckDeviceByButtonErrorImpl(
        open val header: String,
        open val shortText: String,
        open val description: String,
        open val buttonText: String,
        open val secondButtonText: String,
        val isError: Boolean
    ) : DeviceError(null), CheckDeviceByButtonError {

        @set:JvmName("updateShowError")
        var showError: Boolean = false

        override var buttonClick: () -> Unit = {}
        override var secondButtonClick: () -> Unit = {}

        fun setShowError(showError: Boolean) {
            this.showError = showError
        }
    }

    /** Ошибка: заголовок и описание. */
    data class TextDeviceErrorImpl(
        val header: String,
        val description: String,
        override val deviceErrorCode: DeviceErrorCode
    ) : DeviceError(deviceErrorCode)

    /** Ошибка: заголовок, краткий текст и описание. */
    data class ShortTextDeviceErrorImpl(
        val header: String,
        val shortText: String,
        val description: String,
        override val deviceErrorCode: DeviceErrorCode
    ) : DeviceError(deviceErrorCode)

    /** Предупреждение: заголовок и описание. */
    data class TextDeviceWarningImpl(
        val header: String,
        val description: String,
        override val deviceErrorCode: DeviceErrorCode
    ) : DeviceError(deviceErrorCode)

    /** Предупреждение: заголовок, краткий текст и описание. */
    data class ShortTextDeviceWarningImpl(
        val header: String,
        val shortText: String,
        val description: String,
        override val deviceErrorCode: DeviceErrorCode
    ) : DeviceError(deviceErrorCode)

    /** Предупреждение со ссылкой "подробнее". */
    data class LinkTextDeviceWarningImpl(
        val header: String,
        val description: String,
        val linkText: String,
        val buttonText: String,
        override val deviceErrorCode: DeviceErrorCode,
        val linkClick: () -> Unit
    ) : DeviceError(deviceErrorCode)

    /** Предупреждение с кратким текстом и ссылкой "подробнее". */
    data class LinkShortTextDeviceWarningImpl(
        val header: String,
        val shortText: String,
        val linkText: String,
        val description: String,
        val buttonText: String,
        override val deviceErrorCode: DeviceErrorCode,
        val linkClick: () -> Unit
    ) : DeviceError(deviceErrorCode)

    /**
     * Сообщение, цвет которого зависит от срочности.
     *
     * @property color атрибут темы с цветом заголовка.
     */
    data class TextDeviceImpl(
        val header: String,
        val description: String,
        @AttrRes val color: Int,
        override val deviceErrorCode: DeviceErrorCode
    ) : DeviceError(deviceErrorCode)

    /** Ошибка с кнопкой действия. */
    data class ActionDeviceErrorImpl(
        val header: String,
        val buttonText: String,
        override val deviceErrorCode: DeviceErrorCode,
        val action: () -> Unit
    ) : DeviceError(deviceErrorCode)

    /**
     * Системы налогообложения кассы и точки продаж не совпадают.
     */
    data class DeviceWarningMismatchTaxSystems(
        val title: String,
        val shortTitle: String,
        val refundDescription: CharSequence,
        val refundDescriptionClick: () -> Unit
    ) : DeviceError(DeviceErrorCode.WARNING_TAXSYSTEMS_MISMATCH)

    /**
     * Продажа требует выбора товара из номенклатуры; кнопка отключает проверку.
     */
    data class DeviceWarningLegislativeChange(
        val header: String,
        val shortText: String,
        val description: String,
        val buttonText: String,
        val buttonClick: () -> Unit
    ) : DeviceError(DeviceErrorCode.WARNING_LEGISLATIVE_CHANGE)

    /**
     * Время ККТ расходится с точным, а выставить его нельзя.
     */
    data class DeviceErrorSyncTimeCannot(
        val header: String,
        val description: String,
        val moreDetailsText: String,
        val moreDetailsClick: () -> Unit,
        val deviceTime: Date,
        val kkmDateTime: Date,
        val lastFiscalDocumentTime: Date,
        val timeZoneName: String?,
        val timeZones: List<TimeZoneInside>?,
        val timeZoneLabel: String,
        val timeZonesFeature: TimeZonesFeature,
        val timeZoneClick: () -> Unit
    ) : DeviceError(DeviceErrorCode.ERROR_SYNC_TIME_CAN_NOT)

    /**
     * Время ККТ расходится с точным на [timeDifference] мс; [setTimeClick] выставляет его.
     */
    data class DeviceErrorSyncTimeRequired(
        val header: String,
        val description: String,
        val moreDetailsText: String,
        val moreDetailsClick: () -> Unit,
        val setTimeText: String,
        val deviceTime: Date,
        val timeDifference: Long,
        val kkmDateTime: Date,
        val timeZoneName: String?,
        val timeZones: List<TimeZoneInside>?,
        val timeZoneLabel: String,
        val timeZonesFeature: TimeZonesFeature,
        val timeZoneClick: () -> Unit,
        val setTimeClick: () -> Unit
    ) : DeviceError(DeviceErrorCode.ERROR_SYNC_TIME_REQUIRED)
}
