package ru.gardetra.sbis.login.retail.registration.datafilling.presentation

import androidx.fragment.app.Fragment

/**
 * Экран заполнения данных регистрации; регистрация не в сборке.
 */
class RegistrationDataFillingFragment : Fragment()
