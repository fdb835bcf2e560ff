package ru.gardetra.sbis.login.retail.auth.presentation.doubleauth.phoneconfirmation

import androidx.fragment.app.DialogFragment

/**
 * Диалог двухфакторного входа; такой вход не в сборке, экран блокировки его не открывает.
 */
class PhoneConfirmationDialogFragment : DialogFragment()
