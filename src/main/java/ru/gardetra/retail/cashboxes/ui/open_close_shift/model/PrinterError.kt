package ru.gardetra.retail.cashboxes.ui.open_close_shift.model

/**
 * Обобщающий класс состояния для проверок на принтер
 * @property header заголовок сообщения об ошибке
 * @property shortText краткий текст
 * @property description полное описание ошибки
 * @property buttonText текст кнопки
 * @property secondButtonText текст второй кнопки
 */
internal abstract class PrinterError(
    override val header: String,
    override val shortText: String,
    override val description: String,
    override val buttonText: String,
    override val secondButtonText: String
) : DeviceError.CheckDeviceByButtonErrorImpl(header, shortText, description, buttonText, secondButtonText, false) {

    /**
     * Принтер сконфигурирован неверно
     */
    internal data class PrinterIncorrectSettingsWarning(
        override val header: String,
        override val shortText: String,
        override val description: String,
        override val buttonText: String,
        override val secondButtonText: String
    ) :
        PrinterError(
            header = header,
            shortText = shortText,
            description = description,
            buttonText = buttonText,
            secondButtonText = secondButtonText
        )

    /**
     * Принтер не печатает
     */
    internal data class PrinterNotPrintWarning(
        override val header: String,
        override val shortText: String,
        override val description: String,
        override val buttonText: String,
        override val secondButtonText: String
    ) :
        PrinterError(
            header = header,
            shortText = shortText,
            description = description,
            buttonText = buttonText,
            secondButtonText = secondButtonText
        )
}
