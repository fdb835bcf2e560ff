package ru.gardetra.sbis.login.retail.auth.presentation.doubleauth.unknownphone

import androidx.fragment.app.DialogFragment

/**
 * Диалог двухфакторного входа; такой вход не в сборке, экран блокировки его не открывает.
 */
class UnknownPhoneDialogFragment : DialogFragment()
