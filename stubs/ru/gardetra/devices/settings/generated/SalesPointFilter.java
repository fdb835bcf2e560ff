// Stand-in for the native core's devices-settings binding (library sbis-app-controller): plain JVM, kept in memory.
package ru.gardetra.devices.settings.generated;

/**
 * Фильтр фасада. Поле со значением null не фильтрует.
 */
public final class SalesPointFilter {

    public Integer mByCompany;

    public String mByFolder;

    public String mByName;

    public Boolean mByVisible;

    public SalesPointFilter() {
    }

    public Integer getByCompany() {
        return mByCompany;
    }

    public void setByCompany(Integer byCompany) {
        mByCompany = byCompany;
    }

    public String getByFolder() {
        return mByFolder;
    }

    public void setByFolder(String byFolder) {
        mByFolder = byFolder;
    }

    public String getByName() {
        return mByName;
    }

    public void setByName(String byName) {
        mByName = byName;
    }

    public Boolean getByVisible() {
        return mByVisible;
    }

    public void setByVisible(Boolean byVisible) {
        mByVisible = byVisible;
    }
}
