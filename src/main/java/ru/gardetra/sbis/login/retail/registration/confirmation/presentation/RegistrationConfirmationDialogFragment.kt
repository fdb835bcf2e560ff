package ru.gardetra.sbis.login.retail.registration.confirmation.presentation

import androidx.fragment.app.DialogFragment

/**
 * Диалог подтверждения регистрации; регистрация не в сборке.
 */
class RegistrationConfirmationDialogFragment : DialogFragment()
