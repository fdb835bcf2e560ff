package ru.gardetra.sbis.login.common.data.mappers

import javax.inject.Inject

/**
 * Маппер уровня сложности пароля; проверка сложности нужна только экранам регистрации.
 */
class PasswordLevelMapper @Inject constructor()
