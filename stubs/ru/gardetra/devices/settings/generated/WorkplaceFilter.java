// Stand-in for the native core's devices-settings binding (library sbis-app-controller): plain JVM, kept in memory.
package ru.gardetra.devices.settings.generated;

/**
 * Фильтр фасада. Поле со значением null не фильтрует.
 */
public final class WorkplaceFilter {

    public Integer mByCompany;

    /** true - только удаленные, false - только действующие. */
    public Boolean mByRemote;

    public WorkplaceFilter() {
    }

    public Integer getByCompany() {
        return mByCompany;
    }

    public void setByCompany(Integer byCompany) {
        mByCompany = byCompany;
    }

    public Boolean getByRemote() {
        return mByRemote;
    }

    public void setByRemote(Boolean byRemote) {
        mByRemote = byRemote;
    }
}
