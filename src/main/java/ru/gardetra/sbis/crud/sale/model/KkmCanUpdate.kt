package ru.gardetra.sbis.crud.sale.model

/**
 * Ответ проверки, можно ли сохранить кассу.
 *
 * @property result true - можно сохранять.
 * @property metastate состояние, которое мешает сохранению: 10, 20 - кассу можно сохранить только неактивной,
 * 11, 21 - сначала нужно деактивировать активную кассу [deviceId], 31 - кассу нельзя деактивировать.
 * @property message сообщение для пользователя.
 * @property deviceId активная касса, мешающая сохранению.
 * @property actions действия, которые пользователь подтверждает при повторной проверке.
 */
data class KkmCanUpdate(
    val result: Boolean,
    val metastate: Int,
    val message: String,
    val deviceId: Long?,
    val actions: List<Int>
)
