// Stand-in for the native core's devices-settings binding (library sbis-app-controller): plain JVM, kept in memory.
package ru.gardetra.devices.settings.generated;

/**
 * Фильтр фасада. Поле со значением null не фильтрует.
 */
public final class DeviceTypeFilter {

    public String mByName;

    public DeviceTypeFilter() {
    }

    public String getByName() {
        return mByName;
    }

    public void setByName(String byName) {
        mByName = byName;
    }
}
