// Stand-in for the native core's devices-settings binding (library sbis-app-controller): plain JVM, kept in memory.
package ru.gardetra.devices.settings.generated;

/**
 * Фильтр фасада. Поле со значением null не фильтрует.
 */
public final class DeviceFilter {

    public Integer mByWorkplace;

    public String mByName;

    /** Устройства рабочих мест организации. */
    public Integer mByCompany;

    public DeviceFilter() {
    }

    public Integer getByWorkplace() {
        return mByWorkplace;
    }

    public void setByWorkplace(Integer byWorkplace) {
        mByWorkplace = byWorkplace;
    }

    public String getByName() {
        return mByName;
    }

    public void setByName(String byName) {
        mByName = byName;
    }

    public Integer getByCompany() {
        return mByCompany;
    }

    public void setByCompany(Integer byCompany) {
        mByCompany = byCompany;
    }
}
