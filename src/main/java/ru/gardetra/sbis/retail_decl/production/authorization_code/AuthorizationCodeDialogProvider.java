package ru.gardetra.sbis.retail_decl.production.authorization_code;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import ru.gardetra.sbis.plugin_struct.feature.Feature;

/**
 * Диалог ввода кода авторизации устройства и ключи, с которыми он отдаёт результат.
 */
public interface AuthorizationCodeDialogProvider extends Feature {

    @NonNull
    DialogFragment getAuthorizationCodeDialog();

    @NonNull
    String getAuthorizationCodeDialogRequestKey();

    @NonNull
    String getAuthorizationCodeDialogResultKey();
}
