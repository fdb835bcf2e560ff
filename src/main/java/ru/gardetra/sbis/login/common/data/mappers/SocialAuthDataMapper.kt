package ru.gardetra.sbis.login.common.data.mappers

import javax.inject.Inject

/**
 * Маппер данных входа через соцсети; такого входа в приложении нет.
 */
class SocialAuthDataMapper @Inject constructor()
