package ru.gardetra.retail.cashboxes.ui.licensing.data

/**
 * Менеджер, к которому можно обратиться по лицензии.
 *
 * @property phone номер телефона для звонка.
 * @property firstName имя.
 * @property lastName фамилия.
 * @property formattedPhone номер телефона для показа.
 * @property photoUrl ссылка на фото, пустая если фото нет.
 */
data class LicenseManagerPersonInfo(
    val phone: String,
    val firstName: String,
    val lastName: String,
    val formattedPhone: String,
    val photoUrl: String
)
