package ru.gardetra.sbis.retail.devicesettings.presentation.router

import javax.inject.Inject

import ru.gardetra.devices.settings.generated.DevicesSettingsException
import ru.gardetra.retail.common.view.dialog.AlertDialogFragment.ButtonParams
import ru.gardetra.sbis.common.util.ResourceProvider
import ru.gardetra.sbis.retail.devicesettings.R

/**
 * Класс для формирования текстовок диалоговых окон в процессе ввода настроек ПТ
 *
 * @property resourceProvider - провайдер строковых ресурсов
 */
class PaymentTerminalDialogMessageProvider @Inject constructor(private val resourceProvider: ResourceProvider) {
    companion object {
        private const val DEFAULT_ERROR = -1
        private const val DEVICE_WITH_ID_NOT_FOUND_IN_DB = 1000
        internal const val CLOUD_REGISTRATION_NUMBER_ERROR_CHECK_FAILED = 1

        internal const val OFD_REGISTRATION_NUMBER_ERROR_CHECK_FAILED = 2
        internal const val SAVE_AS_INACTIVE = "PaymentTerminalSettings.SaveAsInactive"
        internal const val DEACTIVATE_PAYMENT_TERMINAL = "PaymentTerminalSettings.DeactivatePaymentTerminal"
        internal const val SAVE_WITH_MISS_CHECK_REG_NUM = "PaymentTerminalSettings.SaveWithFailedRegNumCheck"
    }

    /**
     * Получить заголовок диалогового окна при ошибке сохранения ПТ
     *
     * @param error - сущность ошибки
     * @return - Заголовок диалога [String]
     */
    fun getCantActivateDialogTitle(error: DevicesSettingsException): String {
        // DEFAULT_ERROR falls into the else branch here, so it gets the generic activation-failure
        // title while its message is the exception's user message.
        return when (error.errorCode) {
            CLOUD_REGISTRATION_NUMBER_ERROR_CHECK_FAILED, OFD_REGISTRATION_NUMBER_ERROR_CHECK_FAILED -> {
                //  Не удалось проверить регистрационный номер
                resourceProvider.getString(R.string.devices_ui_scanner_card_error_check_device_reg_number)
            }
            // For this code the title is the exception's own user message, and the dialog message
            // built below comes out empty.
            DEVICE_WITH_ID_NOT_FOUND_IN_DB -> {
                //  Девайс не найден в БД
                error.errorUserMessage
            }
            else -> {
                //  Не удалось активировать устройство
                resourceProvider.getString(R.string.devices_ui_scanner_card_error_activate_device)
            }
        }
    }

    /**
     * Получить текст диалогового окна при ошибке сохранения ПТ
     *
     * @param error - сущность ошибки
     * @return - Сообщение диалогового окна [String]
     */
    fun getCantActivateDialogMessage(error: DevicesSettingsException): String {
        // Only DEFAULT_ERROR and the two registration-number codes produce text; every other code,
        // including DEVICE_WITH_ID_NOT_FOUND_IN_DB, yields an empty string.
        return when (error.errorCode) {
            DEFAULT_ERROR -> {
                //  Дефолтное значение
                error.errorUserMessage
            }
            // Prompt, user message and confirmation are joined with no separator, so any spacing
            // must come from the string resources themselves.
            CLOUD_REGISTRATION_NUMBER_ERROR_CHECK_FAILED, OFD_REGISTRATION_NUMBER_ERROR_CHECK_FAILED -> {
                //  Не удалось проверить регистрационный номер
                "${resourceProvider.getString(R.string.devices_ui_scanner_card_prompt_check_device)}" +
                        "${error.errorUserMessage}${resourceProvider.getString(R.string.devices_ui_scanner_card_confirm_check_device)}"
            }
            else -> {
                //  Ошибка не обработана
                ""
            }
        }
    }

    /** Получить обработчики кнопок диалогового окна при ошибке сохранения ПТ
     *
     * @param error - сущность ошибки
     * @return - Список параметров кнопок диалогового окна при ошибке
     */
    fun getCantActivateDialogButtons(error: DevicesSettingsException): List<ButtonParams> {
        // Buttons exist only for the registration-number codes; any other code returns an empty
        // list.
        return when (error.errorCode) {
            CLOUD_REGISTRATION_NUMBER_ERROR_CHECK_FAILED, OFD_REGISTRATION_NUMBER_ERROR_CHECK_FAILED -> {
                //  Не удалось проверить регистрационный номер
                arrayListOf<ButtonParams>().apply {
                    // Yes is added first and is the only button carrying
                    // SAVE_WITH_MISS_CHECK_REG_NUM; the No button passes null in that position.
                    add(
                        ButtonParams(
                            resourceProvider.getString(R.string.device_settings_yes_button_title),
                            true, SAVE_WITH_MISS_CHECK_REG_NUM, true
                        )
                    )
                    add(
                        ButtonParams(
                            resourceProvider.getString(R.string.device_settings_no_button_title),
                            false, null, true
                        )
                    )
                }
            }
            else -> {
                //  Ошибка не обработана
                emptyList()
            }
        }
    }
}
