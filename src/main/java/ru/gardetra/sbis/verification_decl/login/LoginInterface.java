package ru.gardetra.sbis.verification_decl.login;

import android.accounts.Account;
import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.fragment.app.Fragment;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Observable;
import ru.gardetra.sbis.declaration.event.AuthEvent;
import ru.gardetra.sbis.verification_decl.account.PersonalAccount;
import ru.gardetra.sbis.verification_decl.account.UserAccount;
import ru.gardetra.sbis.verification_decl.login.event.HostEvent;
import ru.gardetra.sbis.verification_decl.login.event.NavigationEvent;

/**
 * Интерфейс модуля авторизации: вход, текущий аккаунт и события сессии.
 */
public interface LoginInterface {

    /**
     * Поставщик интерфейса авторизации.
     */
    interface Provider {
        @NonNull
        LoginInterface getLoginInterface();
    }

    /** Фрагмент-хост экранов авторизации. */
    @NonNull
    Fragment getHostFragment();

    /** Активити авторизации. */
    @NonNull
    Class<? extends Activity> getLoginActivityClass();

    /** События входа и выхода. */
    @NonNull
    Observable<AuthEvent> getEventsObservable();

    /** Смена текущего аккаунта. */
    @NonNull
    Observable<UserAccount> getUserAccountObservable();

    /** События хоста авторизации. */
    @NonNull
    Observable<HostEvent> getHostEventObservable();

    /** События навигации модуля авторизации. */
    @NonNull
    Observable<NavigationEvent> getNavigationObservable();

    /** Выход из аккаунта. */
    @WorkerThread
    void logout();

    @Nullable
    UserAccount getCurrentAccount();

    /** Текущий аккаунт как аккаунт системы, для синхронизации. */
    @Nullable
    Account getCurrentAccountForSync();

    @Nullable
    PersonalAccount getCurrentPersonalAccount();

    /** Загружает личный кабинет текущего пользователя. */
    @NonNull
    Observable<PersonalAccount> loadCurrentPersonalAccount();

    @NonNull
    List<PersonalAccount> getPersonalAccounts();

    /** Личные кабинеты организаций, без частного. */
    @NonNull
    List<PersonalAccount> getPersonalAccountsExcludePrivate();

    boolean isAuthorized();

    boolean isAuthorizationDataCorrect();

    @Nullable
    String getToken();

    /**
     * Открывает экран авторизации.
     *
     * @param isRestart true, если экран открывается заново поверх очищенного стека.
     */
    void startLoginActivity(boolean isRestart);

    @NonNull
    Completable changePassword(@NonNull String currentPassword, @NonNull String newPassword);

    /** Инициализирует авторизацию при старте приложения. */
    void initialize(@NonNull Application application);

    /** Обновляет данные текущего аккаунта. */
    @WorkerThread
    void syncCurrentAccount();

    /** Привязывает внешний токен к текущему пользователю. */
    @NonNull
    Completable linkExternalTokenWithUser(@NonNull String token);
}
