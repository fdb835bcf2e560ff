package ru.gardetra.sbis.declaration;

/**
 * Класс, предоставляющий набор констант, определяемых при конфигурации сборки модуля.
 */
public final class BuildConfig {

    /**
     * Флаг режима сборки.
     * <p>
     *     В режиме debug принимает значение <code>true</code>,
     *     в режиме release принимает значение <code>false</code>.
     */
    public static final boolean DEBUG = false;

    /**
     * Имя пакета основного приложения.
     */
    public static final String MAIN_APP_ID = "ru.gardetra.sbis.presto";

    /**
     * Имя пакета данного модуля.
     */
    public static final String LIBRARY_PACKAGE_NAME = "ru.gardetra.sbis.declaration";

    /**
     * Идентификатор вида аккаунта.
     */
    public static final String ACCOUNT_TYPE = "SBIS.Account";

    /**
     * Идентификатор провайдера.
     */
    public static final String CONTENT_AUTHORITY = "ru.gardetra.sbis.presto.provider";

    /**
     * Версия контроллера.
     */
    public static final String CONTROLLER_VERSION = "22.2141.7.3";

    /**
     * Действие активности авторизации.
     */
    public static final String LOGIN_ACTIVITY = "ru.gardetra.sbis.login.LOGIN_ACTIVITY";

    /**
     * Идентификатор провайдера для работы с файлами.
     */
    public static final String FILE_AUTHORITY = "ru.gardetra.sbis.presto.fileprovider";

    /**
     * Идентификатор провайдера для работы уведомлений.
     */
    public static final String NOTIFICATION_AUTHORITY = "ru.gardetra.sbis.presto.notificationprovider";

    /**
     * Тип сборки приложения.
     */
    public static final String BUILD_TYPE = "release";
}
