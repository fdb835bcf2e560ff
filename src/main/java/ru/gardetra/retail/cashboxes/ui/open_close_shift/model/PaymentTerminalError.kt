package ru.gardetra.retail.cashboxes.ui.open_close_shift.model

/**
 * Ошибка платежного терминала
 * @property header Заголовок сообщения об ошибке
 * @property shortText Краткий текст
 * @property description Полное описание ошибки
 * @property buttonText Текст кнопки
 * @property secondButtonText Текст второй кнопки
 */
internal data class PaymentTerminalError(
    override val header: String,
    override val shortText: String,
    override val description: String,
    override val buttonText: String,
    override val secondButtonText: String
) : DeviceError.CheckDeviceByButtonErrorImpl(header, shortText, description, buttonText, secondButtonText, true)
