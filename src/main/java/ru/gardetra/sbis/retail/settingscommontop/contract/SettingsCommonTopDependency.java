package ru.gardetra.sbis.retail.settingscommontop.contract;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import ru.gardetra.sbis.verification_decl.login.LoginInterface;

/**
 * Зависимости хостов настроек: вход пользователя и фрагменты разделов, которые дают другие модули.
 */
public interface SettingsCommonTopDependency {

    @NonNull
    LoginInterface getLoginInterface();

    /** Текущее рабочее место. */
    @NonNull
    Fragment getCurrentWorkplaceFragment();

    /** Справочник типов оборудования для добавления устройства. */
    @NonNull
    Fragment getAddDeviceTypeFragment();

    /** Справочник типов оборудования для добавления устройства в компанию [companyId]. */
    @NonNull
    Fragment getAddDeviceTypeFragment(long companyId);

    /** Рабочие места компании [companyId]. */
    @NonNull
    Fragment getWorkplacesListFragment(long companyId);

    /** Дополнительные настройки цен склада [warehouseId]. */
    @NonNull
    Fragment getExtraSettingsPricesFragment(long warehouseId, long companyId);

    /** Оборудование торговой точки. */
    @NonNull
    Fragment getDevicesListFragment(long companyId, @NonNull String companyName, @NonNull String salesPointId);

    /** Список торговых точек (раздел основных настроек). */
    @NonNull
    Fragment getSalesPointListFragment();

    /** Причины отказа (раздел основных настроек). */
    @NonNull
    Fragment getRefusalReasonFragment();

    /** Настройки логирования (раздел основных настроек). */
    @NonNull
    Fragment getLoggingSettingsFragment();
}
